/*
 * Declares an abstract fragment base, typed by a ViewBinding, that extends BaseFrament without
 * adding members.
 */
package com.zennedor.foodworkshopkitchen.fragment

import androidx.viewbinding.ViewBinding
import com.zennedor.library.BaseFrament

abstract class BasicFragment<T : ViewBinding> : BaseFrament<T>(){


}
