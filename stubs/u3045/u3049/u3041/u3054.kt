// Stand-in for the obfuscated name of Picasso's entry point, handing on to the real Picasso: ぇ() = get(),
// お(path) = load(path); on the request ぇ(t) = transform(t), い(view) = into(view).
package u3045.u3049.u3041

import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation

class u3054(private val picasso: Picasso) {

    fun お(path: String?) = Request(picasso.load(path))

    class Request(private val creator: RequestCreator) {
        fun ぇ(transformation: Transformation) = apply { creator.transform(transformation) }
        fun い(view: ImageView) = creator.into(view)
    }

    companion object {
        fun ぇ() = u3054(Picasso.get())
    }
}
