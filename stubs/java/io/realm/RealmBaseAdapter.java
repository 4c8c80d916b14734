// Stand-in for Realm's android-adapters (io.realm.RealmBaseAdapter): a ListAdapter over Realm data that
// redraws its views when live results change.
package io.realm;

import android.widget.BaseAdapter;

public abstract class RealmBaseAdapter<T extends RealmModel> extends BaseAdapter {

    protected OrderedRealmCollection<T> adapterData;
    private final RealmChangeListener<RealmResults<T>> listener = results -> notifyDataSetChanged();

    public RealmBaseAdapter(OrderedRealmCollection<T> data) {
        this.adapterData = data;
        listenTo(data);
    }

    private void listenTo(OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults && ((RealmResults<T>) data).isValid() && !((RealmResults<T>) data).isFrozen()) {
            ((RealmResults<T>) data).addChangeListener(listener);
        }
    }

    private void stopListening(OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults) {
            ((RealmResults<T>) data).removeChangeListener(listener);
        }
    }

    @Override
    public int getCount() {
        // Only null counts as no data here. Realm's adapter also gives 0 (and a null item) once
        // the data is no longer valid.
        return adapterData == null ? 0 : adapterData.size();
    }

    @Override
    public T getItem(int position) {
        return adapterData == null ? null : adapterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Shows other data; null shows nothing. */
    public void updateData(OrderedRealmCollection<T> data) {
        stopListening(adapterData);
        adapterData = data;
        listenTo(data);
        notifyDataSetChanged();
    }
}
