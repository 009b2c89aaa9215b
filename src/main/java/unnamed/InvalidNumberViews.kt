/*
 * Keeps a country code picker and its number field together as one value.
 */
package unnamed

import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker

class InvalidNumberViews(@JvmField val countryCodePicker: CountryCodePicker, @JvmField val inputLayout: TextInputLayout)
