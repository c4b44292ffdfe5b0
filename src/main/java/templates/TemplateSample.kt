package templates

/** A template's sample, as WelnoVelApiProvider.getTemplateSample takes it; nothing in the app reads one. */
class TemplateSample
