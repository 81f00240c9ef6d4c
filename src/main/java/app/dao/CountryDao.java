/*
 * Declares suspend-style country access: look up one country by ISO code and insert a list of
 * countries.
 */
package app.dao;

import com.obralix.vpn.data.models.Country;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface CountryDao {

    Object getCountryByIso(String countryIso, Continuation<? super Country> continuation);

    Object insertCountries(List<Country> countries, Continuation<? super Unit> continuation);
}
