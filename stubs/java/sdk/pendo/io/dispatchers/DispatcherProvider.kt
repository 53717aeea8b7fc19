// Stand-in for the Pendo SDK's coroutine dispatcher provider.
package sdk.pendo.io.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {
    fun getDispatcher(): CoroutineDispatcher
}

object DefaultDispatcherProvider : DispatcherProvider {
    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
