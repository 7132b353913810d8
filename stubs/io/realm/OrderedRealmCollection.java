// Stand-in for Realm's io.realm.OrderedRealmCollection (see Realm.java): what RealmResults is and
// RealmRecyclerViewAdapter shows.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
