/*
 * Scans each root's view hierarchy in three passes. It first builds a tree of ViewNode objects,
 * then prunes the children that are not visible on the main thread, and finally walks what remains
 * to write view data into the JSON arrays. Each root gets its own visited set. That set is filled
 * while the tree is built and then carried through the data walk, so a view that is reachable
 * twice within one root is kept only once.
 */
package sdk.pendo.io.screenscan

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import sdk.pendo.io.views.ViewHelper

class ScreenDataHelperSynchronizedScan(
    fragmentsInfoList: ArrayList<FragmentInfo>,
    listener: ViewPager.OnPageChangeListener?,
    isTrackTaps: Boolean,
    isHandleScreenViewEvents: Boolean,
    isTrackPendoButtonFrames: Boolean,
    isTrackGuideCalculationTime: Boolean
) : ScreenDataHelper(
    fragmentsInfoList,
    listener,
    isTrackTaps,
    isHandleScreenViewEvents,
    isTrackPendoButtonFrames,
    isTrackGuideCalculationTime
) {

    override suspend fun searchForScreenSpecialViewElementsAndTextsForMultipleRoots(
        roots: Set<View?>,
        elementsArray: JSONArray,
        inputsArray: JSONArray,
        emptyArray: JSONArray,
        action: String
    ) {
        // Perform a separate full scan for each root sequentially.
        roots.forEach { root ->
            val visited = mutableSetOf<View?>()
            synchronizedScreenDataScan(
                root,
                visited,
                emptyArray,
                elementsArray,
                inputsArray,
                action
            )
        }
    }

    private suspend fun synchronizedScreenDataScan(
        root: View?,
        visited: MutableSet<View?>,
        emptyArray: JSONArray,
        elementsArray: JSONArray,
        inputsArray: JSONArray,
        action: String
    ) {
        // An excluded root yields no tree, so nothing is collected for that root.
        val tree = buildViewTree(root, visited) ?: return
        // Views are checked on the main thread, as Android requires. With immediate, no redispatch
        // happens if the caller is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            addTouchListenersToVisibleViewsRemoveNonVisibleViewsWrapper(tree)
        }
        collectDataForVisibleViewsRecursive(
            tree,
            visited,
            emptyArray,
            elementsArray,
            inputsArray,
            action
        )
    }

    private fun buildViewTree(root: View?, visited: MutableSet<View?>): ViewNode? {
        if (isExcluded(root)) return null

        // The root is marked visited before its children are built, so a child that points back to
        // an ancestor already in the set is skipped.
        val node = ViewNode(root!!)
        visited.add(root)

        if (root is ViewGroup && root.childCount > 0) {
            val range = ViewHelper.childIndexRange(root)
            for (i in range) {
                val child = root.getChildAt(i)
                // A child already in the set is neither rebuilt nor added again under a second
                // parent.
                if (child in visited) continue
                val childNode = buildViewTree(child, visited)
                childNode?.let { node.addChild(it) }
            }
        }

        return node
    }

    private suspend fun collectDataForVisibleViewsRecursive(
        node: ViewNode,
        visited: MutableSet<View?>,
        emptyArray: JSONArray,
        elementsArray: JSONArray,
        inputsArray: JSONArray,
        action: String
    ) {
        val view = node.getView() ?: return

        // Element and input data is gathered for every node left in the pruned tree, including
        // views that are not ViewGroups.
        collectViewData(view, elementsArray, inputsArray, action)

        val viewJson = JSONObject()
        fillViewData(view, viewJson)

        if (view !is ViewGroup) {
            // The parameter named emptyArray is the array this view joins, so a leaf lands in its
            // parent's destination.
            addViewToArray(viewJson, emptyArray)
            return
        }

        val childrenArray = JSONArray()

        for (childNode in node.children) {
            // Each child writes into the array returned here rather than into the caller's array.
            val childParent = prepareChildArray(viewJson, childrenArray, emptyArray)
            collectDataForVisibleViewsRecursive(childNode, visited, childParent, elementsArray, inputsArray, action)
        }

        // Children are attached only after all of them have been serialized, and then the whole
        // group is added.
        attachChildren(childrenArray, viewJson)

        addViewToArray(viewJson, emptyArray)
    }

    private suspend fun addTouchListenersToVisibleViewsRemoveNonVisibleViewsWrapper(
        node: ViewNode
    ) {
        val view = node.getView() ?: return
        ViewHelper.waitUntilReady(view)
        if (isNotVisible(view)) {
            return
        }
        addTouchListenersToVisibleViewsRemoveNonVisibleViewsRecursive(node)
    }

    private suspend fun addTouchListenersToVisibleViewsRemoveNonVisibleViewsRecursive(node: ViewNode) {
        val children = node.children
        val iterator = children.iterator()
        // An explicit iterator is used so that children can be removed during the loop without a
        // concurrent modification error.
        while (iterator.hasNext()) {
            val childNode = iterator.next()
            val view = childNode.getView() ?: continue
            ViewHelper.waitUntilReady(view)
            if (isNotVisible(view)) {
                iterator.remove()
            }
            addTouchListenersToVisibleViewsRemoveNonVisibleViewsRecursive(childNode)
        }
    }
}
