/*
 * Mirrors the JSON of one gallery offer as Gson parses it, nested under result.data like the other
 * responses. DetailsTest builds one from a literal string with user_id, title, city and products,
 * and passes it straight to GalleryDetailsActivity.updateUi.
 */
package com.evvedex.ezee4sale.model;

import java.util.List;

/**
 * The details of one gallery offer: its owner, title, products and places, under result.data.
 */
public class GalleryDetailsResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {
            /**
             * Ids and prices arrive as strings, here and in Products.
             */
            private String user_id;
            private String title;
            private List<Products> products;
            private List<City> city;

            public String getUser_id() {
                return user_id;
            }

            public String getTitle() {
                return title;
            }

            public List<Products> getProducts() {
                return products;
            }

            public List<City> getCity() {
                return city;
            }

            public static class Products {
                private String id;
                private String title;
                private String price;
                /**
                 * When a product's JSON has no videos key, Gson leaves this null; the tests show
                 * that such a product still gets its photo and counter pages.
                 */
                private List<videos> videos;
                private List<Photos> photos;
                /**
                 * How many the user orders; kept on the client, not sent by the server.
                 */
                private int countToOrder;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                /**
                 * Starts at 0 for every parsed product, because Gson sets only the keys present in
                 * the JSON. The gallery counters change it and the total follows, as the tests
                 * check.
                 */
                public int getCountToOrder() {
                    return countToOrder;
                }

                public void setCountToOrder(int countToOrder) {
                    this.countToOrder = countToOrder;
                }

                public List<videos> getVideos() {
                    return videos;
                }

                public List<Photos> getPhotos() {
                    return photos;
                }

                public static class Photos {
                    private String photo;

                    public String getPhoto() {
                        return photo;
                    }
                }
            }

            public static class City {
                private CityParent parent;

                public CityParent getParent() {
                    return parent;
                }
            }
        }
    }
}
