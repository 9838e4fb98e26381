/*
 * Lists subscription options, each with a checkable name button and a description. Active options
 * show as checked. The name button of an inactive option gets a listener built by
 * SubscriptionClickForwarder from the holder. sendSelected posts a RegisterEvent with whichever
 * option the holder last bound.
 */
package ky.beeline.amediateka.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.List;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.auth.model.SubscriptionOption;
import ky.beeline.amediateka.event.RegisterEvent;
import ky.beeline.amediateka.ui.view.common.CheckableButton;

public class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<SubscriptionOption> items;
    private final Bus bus;

    public SubscriptionAdapter(List<SubscriptionOption> items, Bus bus) {
        this.items = items;
        this.bus = bus;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must be non-null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubscriptionViewHolder) {
            ((SubscriptionViewHolder)holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every holder is a SubscriptionViewHolder, which makes the instanceof test in
        // onBindViewHolder always true for holders made here.
        return new SubscriptionViewHolder(inflater.inflate(R.layout.subscription_list_item, parent, false), bus);
    }

    class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        private final Bus bus;
        private CheckableButton nameView;
        private TextView descriptionView;
        private SubscriptionOption subscription;

        public SubscriptionViewHolder(View view, Bus bus) {
            super(view);
            this.bus = bus;
            nameView = view.findViewById(R.id.subscription_item_name);
            descriptionView = view.findViewById(R.id.subscription_item_description);
        }

        final void sendSelected() {
            // Uses the option stored by bind, so sendSelected must run only after bind. On a
            // recycled holder it posts the latest option.
            bus.post(new RegisterEvent(subscription));
        }

        void bind(SubscriptionOption subscription) {
            // The option is stored first so any later sendSelected call refers to this option.
            this.subscription = subscription;
            nameView.setChecked(subscription.isActive());
            nameView.setText(subscription.getName());
            descriptionView.setText(subscription.getDescription());

            // An already active subscription cannot be selected again
            if (subscription.isActive()) {
                // Clearing the listener matters because holders are recycled. Without it, a holder
                // that last showed an inactive option would keep that option's listener.
                nameView.setOnClickListener(null);
            } else {
                nameView.setOnClickListener(SubscriptionClickForwarder.create(this));
            }
        }
    }
}
