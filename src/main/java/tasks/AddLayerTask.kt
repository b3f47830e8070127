package tasks

import layers.TextLayer
import layers.TextLayerView

/**
 * Adds [layer] to [view], centred, once the view has been laid out.
 */
class AddLayerTask(private val view: TextLayerView, private val layer: TextLayer) : Runnable {
    override fun run() {
        view.addLayer(layer, 1)
    }
}
