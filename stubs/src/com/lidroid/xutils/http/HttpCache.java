// Stand-in for xUtils 2.x HttpCache: this client keeps no response cache, every request goes to
// the network, so clear() has nothing to drop.
package com.lidroid.xutils.http;

public class HttpCache {
    public void clear() {
    }
}
