/*
 * A no-argument callback object whose invoke does nothing when called.
 */
package com.torbedor.bpmanager.modules.knowledge

internal object KnowledgeDetailActivityOnCreateClosure4 : () -> Unit {
    override fun invoke() {
    }
}
