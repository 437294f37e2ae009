@file:JvmName("FragmentInboxComponentKt")

package lanritec.ui.fragments.inbox.dagger

import lanritec.dependencyinjection.appcomponent.appComponent

/**
 * Built once per process, so scoped bindings are shared by every FragmentInbox.
 */
val fragmentInboxComponent : FragmentInboxComponent by lazy {
    DaggerFragmentInboxComponent.builder()
        .appComponent(appComponent)
        .build()
}
