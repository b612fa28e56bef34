// Stand-in for the obfuscated name of BRVAH 3's BaseQuickAdapter: a type alias to the real class.
package u3045.u3042.u3041.u3041.u3041

import com.chad.library.adapter.base.BaseQuickAdapter

typealias u3041<T, VH> = BaseQuickAdapter<T, VH>
