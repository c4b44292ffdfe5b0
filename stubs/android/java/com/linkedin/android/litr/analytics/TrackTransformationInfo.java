// Stand-in for LiTr's per-track report (com.linkedin.android.litr is not served); the stand-in
// MediaTransformer reports none.
package com.linkedin.android.litr.analytics;

public class TrackTransformationInfo {
}
