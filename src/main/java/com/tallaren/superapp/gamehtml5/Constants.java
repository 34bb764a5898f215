package com.tallaren.superapp.gamehtml5;

/**
 * Class contains all constants (Static vars) can be used in the game module.
 *
 */
public class Constants {

    /**
     * Endpoint paths for the game module, given without host.
     */
    public static class Server {
        /* List Game control*/
        public static final String getListGame = "/RingMeAPI/gamehtml5/getListGameApp";

        public static final String getListGameNew = "/RingMeAPI/gamehtml5/getListGameCategoryTest";
        /* Play game */
        public static final String playGame = "/RingMeAPI/gamehtml5/playGameTest";

        /* Search game */
        public static final String searchGame = "/lordenix-solr-api/game/search";
        public final static String getGamesByCategory = "/RingMeAPI/gamehtml5/getListGameByCategory";

        public final static String getGameCategories = "/RingMeAPI/gamehtml5/getListCategory";
        /* Game constants */


        public static final int limitGameLoadPerPage = 5;
        /**
         * Search page size. A search page that returns fewer games than this, or a total below it,
         * ends further paging.
         */
        public static final int limitGameSearchPerPage = 15;
    }
}
