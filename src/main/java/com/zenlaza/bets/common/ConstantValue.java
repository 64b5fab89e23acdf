/*
 * Holds the live score service's base URL, its key and secret, relative endpoint paths, and paired
 * name strings for first, second and third entries with matching time names.
 */
package com.zenlaza.bets.common;

public interface ConstantValue {


    /**
     * Endpoint paths below are relative and are meant to be appended to this base.
     */
    String BASE_URL = "https://livescore-api.com/api-client/";
    String API_KEY = "YOUR_API_KEY";
    String API_SECRET = "YOUR_API_SECRET";

    String COUNTRIES_LIST_API = "countries/list.json";
    String LEAGUES_LIST_API = "leagues/list.json";
    String LIVE_SCORES_API = "scores/live.json";
    String FIXTURES_LIST_API = "fixtures/matches.json";

    String LFirst = "LFirst";
    String LFirstTime = "LFirstTime";

    String LThird = "LThird";
    String LThirdTime = "LThirdTime";

    String LSecond = "LSecond";
    String LSecondTime = "LSecondTime";


}
