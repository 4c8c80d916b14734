// Stand-in for Realm Java (io.realm): sort direction of query results.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
