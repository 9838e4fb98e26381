/*
 * Lets one listener per view holder forward taps to that holder, so rebinding the holder to
 * another package needs no new listener.
 */
package ky.beeline.amediateka.ui.adapter;

import android.view.View;

// Forwards a click to the view holder that bound the subscription.
final class SubscriptionClickForwarder implements View.OnClickListener {
    private final SubscriptionAdapter.SubscriptionViewHolder owner;

    /**
     * Private, so instances come only from create.
     */
    private SubscriptionClickForwarder(SubscriptionAdapter.SubscriptionViewHolder owner) {
        this.owner = owner;
    }

    /**
     * The holder, not the item, is kept: a click sends the variant of the holder's latest bind.
     */
    public static View.OnClickListener create(SubscriptionAdapter.SubscriptionViewHolder owner) {
        return new SubscriptionClickForwarder(owner);
    }

    @Override
    public void onClick(View view) {
        // The holder's sendSelected decides what is sent; this class adds nothing.
        owner.sendSelected();
    }
}
