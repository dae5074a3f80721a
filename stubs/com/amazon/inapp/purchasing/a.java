// Stand-in for Amazon In-App Purchasing v1 (obfuscated) com.amazon.inapp.purchasing.a: the purchasing observer type.
package com.amazon.inapp.purchasing;

public interface a {
}
