package app.dao;

import com.obralix.vpn.data.models.Country;

import java.util.List;

import mf.y_2;

import qf.d_2;

public interface CountryDao {

    /**
     * The result is null when no tb_country row has this ISO code.
     */
    Object getCountryByIso(String countryIso, d_2<? super Country> continuation);

    Object insertCountries(List<Country> countries, d_2<? super y_2> continuation);
}
