/*
 * Builds a tree in which each node weakly holds either a View or a Fragment and keeps a list of
 * child nodes. The getters check the held object's type, so each returns null when the node holds
 * the other kind, nothing, or an object already collected.
 */
package sdk.pendo.io.screenscan

import android.view.View
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class ViewNode {
    val children = ArrayList<ViewNode>()
    private val reference: WeakReference<Any?>

    /**
     * Holds nothing, so both getters return null.
     */
    constructor() {
        this.reference = WeakReference(null)
    }

    constructor(view: View?) {
        this.reference = WeakReference(view)
    }

    constructor(fragment: Fragment?) {
        this.reference = WeakReference(fragment)
    }

    fun addChild(child: ViewNode) {
        children.add(child)
    }

    /**
     * Returns null for a view node as well as for a collected fragment.
     */
    fun getFragment(): Fragment? {
        reference.get()?.let {
            if (it is Fragment) {
                return it
            }
        }
        return null
    }

    fun getView(): View? {
        reference.get()?.let {
            if (it is View) {
                return it
            }
        }
        return null
    }
}
