/*
 * Wires a PLVAuxiliaryMediaPlayerViewModel into a PLVAuxiliaryMediaPlayer, as a function object
 * whose invoke delegates to bindViewModel. Player handlers subscribe to the view model's events
 * through bindEvent with the shared MutableValue. The player's render-view provider and listener
 * registries are handed to the mediator. A null view model or mediator leaves those parts unbound.
 */
package net.polyv.android.player.business.scene.auxiliary.player

import com.plv.foundationsdk.component.exts.MutableValue
import net.polyv.android.player.business.scene.auxiliary.viewmodel.PLVAuxiliaryMediaPlayerViewModel

internal class BindViewModelLambda(
    private val value: MutableValue,
    private val player: PLVAuxiliaryMediaPlayer
) :
    Function1<PLVAuxiliaryMediaPlayerViewModel?, Unit> {
    override fun invoke(it: PLVAuxiliaryMediaPlayerViewModel?) {
        bindViewModel(it)
    }

    fun bindViewModel(viewModel: PLVAuxiliaryMediaPlayerViewModel?) {
        // Changes to the target content go to onPlayTargetContentChanged, and finish-advert events
        // go to onFinishAdvert.
        viewModel?.mediaPlayTargetContent?.let { event ->
            player.bindEvent(
                event, value
            ) { player.onPlayTargetContentChanged(it) }
        }
        viewModel?.mediator?.onFinishAdvertEvent?.let { event ->
            player.bindEvent(
                event, value
            ) { player.onFinishAdvert(it) }
        }
        // Because this is a lambda, renderImageView is read from the player each time the mediator
        // calls it, not captured at bind time.
        viewModel?.mediator?.renderImageViewProvider = { player.renderImageView }
        viewModel?.mediator?.setAuxiliaryListenerRegistry(
            player.auxiliaryListenerRegistry
        )
        viewModel?.mediator?.setMediaPlayerStateListenerRegistry(
            player.stateListenerRegistry
        )
    }
}
