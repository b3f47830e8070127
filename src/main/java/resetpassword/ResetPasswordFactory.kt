package resetpassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Gives the change-password screen its view model, scoped to the fragment. */
object ResetPasswordFactory {
    @JvmStatic
    fun provideViewModel(
        module: ResetPasswordModule,
        factory: ViewModelProvider.Factory,
        fragment: Fragment
    ): ResetPasswordViewModel = ViewModelProvider(fragment, factory)[ResetPasswordViewModel::class.java]
}
