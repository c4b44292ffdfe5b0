package listener

/** Marks a screen where the user picks one of several options. */
interface SelectionListener
