package callback

/**
 * Receives the value the user picked in an alert: a pay way, a number, or the dialog itself for the
 * anti-leak dialog listeners of HBAlertDialog.
 */
typealias ValuePickedListener<T> = (T) -> Unit
