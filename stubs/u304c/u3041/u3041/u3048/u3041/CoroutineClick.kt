// Stand-in for an obfuscated coroutine click listener: a tap runs the handler in a coroutine on Main.
package u304c.u3041.u3041.u3048.u3041

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun View.あ(handler: suspend CoroutineScope.(View) -> Unit) =
    setOnClickListener { view -> CoroutineScope(Dispatchers.Main).launch { handler(view) } }
