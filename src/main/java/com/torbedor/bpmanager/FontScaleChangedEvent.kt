package com.torbedor.bpmanager

/** Posted after a new text size is stored; open screens recreate to apply it. */
class FontScaleChangedEvent
