package ui

/** Posted on the EventBus when the home tabs' settings changed, so the tabs show or hide their entries again. */
class TabRefreshEvent
