// Stand-in for Umeng's UpdateResponse: the details of a newer version. The stand-in never finds
// one, so it passes none.
package com.umeng.update;

public class UpdateResponse {
}
