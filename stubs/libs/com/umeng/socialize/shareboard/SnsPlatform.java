// Stand-in for U-Share (com.umeng.socialize.shareboard.SnsPlatform): the tapped board item.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
