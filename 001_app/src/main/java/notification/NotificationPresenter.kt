/*
 * Presenter bound to a NotificationView through BasePresenter, with no members of its own.
 */
package notification

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

class NotificationPresenter(networkGateway: NetworkGateway, view: NotificationView) : BasePresenter<NotificationView>(view) {

}
