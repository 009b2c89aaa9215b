package unnamed

import com.google.android.libraries.places.api.model.Place
import com.obvivel.momo.sim.ui.fragments.forms.RequestSimFormFragment

/**
 * The request-SIM form's address picker result (kind 0): the fetched place fills the street line
 * (route then number), the city, the state and the postal code, and clears their errors.
 */
class PlaceLookupCallback(private val fragment: RequestSimFormFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val place = value as Place
        if (fragment.view == null) return
        val binding = fragment.binding
        var route: String? = null
        var streetNumber: String? = null
        place.addressComponents?.asList()?.forEach { component ->
            val types = component.types
            if ("street_number" in types) streetNumber = component.name
            if ("route" in types) route = component.name
            if ("locality" in types) binding.city.setText(component.name)
            if ("administrative_area_level_1" in types) binding.state.setText(component.name)
            if ("postal_code" in types) binding.postalCode.setText(component.name)
        }
        binding.address.setText(listOfNotNull(route, streetNumber).joinToString(" ").ifEmpty { place.address.orEmpty() })
        listOf(binding.tilAddress, binding.tilCity, binding.tilState, binding.tilPostalCode).forEach { it.error = null }
    }
}
