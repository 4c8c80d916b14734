// Stand-in for Realm Java (io.realm): whether string conditions compare letter case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
