package app.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base class of the app's screens: the fragment is injected when it attaches (its injector sets
 * [viewModel] and the screen's own fields), inflates [layoutId] as a data binding, and then runs
 * [setupViews] and [initObservers] with the view's lifecycle.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewDataBinding> : Fragment(), HasAndroidInjector {

    /** Set by the screen's injector. */
    lateinit var viewModel: VM

    lateinit var binding: B

    /** Injects the fragments this one hosts. */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    abstract val layoutId: Int

    open val logTag: String
        get() = javaClass.simpleName

    /** The screen's name for analytics; "none" for screens that are not tracked. */
    open val screenName: String
        get() = "none"

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation failures are rethrown with the log tag as message, so the crash names the
        // screen.
        try {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        } catch (e: Exception) {
            throw RuntimeException(logTag, e)
        }
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initObservers(viewLifecycleOwner)
    }

    /** Sets up the views once the binding is inflated. */
    protected open fun setupViews() {}

    /** Starts observing the view model; [owner] is the view's lifecycle. */
    protected open fun initObservers(owner: LifecycleOwner) {}

    fun showMessage(message: String?) {
        context?.showMessage(message)
    }

    /** Opens [url] in the app that handles it (the browser for web links). */
    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Lets the user send [link] through an app of their choice. */
    fun shareLink(link: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, link)
        startActivity(Intent.createChooser(intent, null))
    }
}

/** Shows [message] as a toast; a null or blank message shows nothing. */
fun Fragment.showMessage(message: String?) {
    context?.showMessage(message)
}

private fun Context.showMessage(message: String?) {
    if (message.isNullOrBlank()) return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
