// Stand-in for LiTr's transformation options (com.linkedin.android.litr is not served); the app
// passes none.
package com.linkedin.android.litr;

public class TransformationOptions {
}
