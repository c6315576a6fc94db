// Stand-in for Umeng Social's UMediaObject: the common type of what can be shared.
package com.umeng.socialize.media;

public interface UMediaObject {
}
