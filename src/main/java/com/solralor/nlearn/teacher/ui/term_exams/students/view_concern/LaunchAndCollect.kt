package com.solralor.nlearn.teacher.ui.term_exams.students.view_concern

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] (a loop over one of the view model's channels) while [fragment]'s view lives. */
fun launchAndCollect(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
    fragment.viewLifecycleOwner.lifecycleScope.launch(block = block)
