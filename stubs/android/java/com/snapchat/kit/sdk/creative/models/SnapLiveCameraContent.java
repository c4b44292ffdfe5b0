// Stand-in for Snap Creative Kit's camera content (the Snap Kit is not served).
package com.snapchat.kit.sdk.creative.models;

public class SnapLiveCameraContent extends SnapContent {}
