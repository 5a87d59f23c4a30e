package app.pririvik

import app.base.BasePresenter
import app.network.callback.AwanRepository

/**
 * repository is public so LocationReceiver can submit through it.
 */
class ConsentPresenter(
    private val token: String,
    val repository: AwanRepository,
    view: ConsentView
)  : BasePresenter<ConsentView>(view)
