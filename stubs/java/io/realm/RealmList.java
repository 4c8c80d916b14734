// Stand-in for Realm Java (io.realm): list field of a model (of models or of plain values). An
// unmanaged RealmList is a plain list. The list of a stored object is managed: a model object put
// into it is stored too (updating the stored object with the same primary key), as Realm does.
package io.realm;

import java.util.ArrayList;
import java.util.IdentityHashMap;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    /** Store of the object that owns this list, or null while unmanaged. */
    transient RealmStore store;

    public RealmList() {
        super();
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (store != null && element instanceof RealmModel) {
            return (E) store.importObject(element, true, new IdentityHashMap<>());
        }
        return element;
    }

    @Override
    public boolean add(E element) {
        return super.add(managed(element));
    }

    @Override
    public void add(int index, E element) {
        super.add(index, managed(element));
    }

    @Override
    public E set(int index, E element) {
        return super.set(index, managed(element));
    }

    @Override
    public boolean addAll(java.util.Collection<? extends E> elements) {
        if (store == null) {
            return super.addAll(elements);
        }
        boolean changed = false;
        for (E e : elements) {
            changed |= add(e);
        }
        return changed;
    }

    /** The elements sorted by a field; the list keeps its own order. */
    public RealmResults<E> sort(String fieldName) {
        return RealmQuery.ofList(this).sort(fieldName).findAll();
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }
}
