package androidx.coordinatorlayout.widget

import android.app.PictureInPictureParams
import androidx.annotation.RequiresApi

/**
 * Keeps the API-gated picture-in-picture builder calls apart from their callers.
 */
object PipParamsCompat {
    /**
     * Video content resizes badly with seamless resize, so API 31+ turns it off.
     */
    @RequiresApi(31)
    fun applyApi31(builder: PictureInPictureParams.Builder) {
        builder.setSeamlessResizeEnabled(false)
    }
}
