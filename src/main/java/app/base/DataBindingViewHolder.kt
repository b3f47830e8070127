package app.base

import androidx.databinding.ViewDataBinding

/**
 * A [BaseViewHolder] that keeps its binding as [dataBinding], for rows bound through it.
 */
abstract class DataBindingViewHolder(val dataBinding: ViewDataBinding) : BaseViewHolder(dataBinding)
