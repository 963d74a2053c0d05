/*
 * Gson model of an RSS feed delivered as JSON, nested as rss, then channel, then a list of items,
 * each with title, description, link and a thumbnail that holds a URL. There are only getters, so
 * values come from deserialization alone. A key missing from the JSON leaves its field null, at
 * any level.
 */
package com.pelretec.app.pojos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsPojo {

    @SerializedName("rss")
    private Rss rss;

    public Rss getRss() {
        return rss;
    }

    public static class Rss {

        @SerializedName("channel")
        private Channel channel;

        public Channel getChannel() {
            return channel;
        }

        public static class Channel {

            /**
             * Null rather than empty when the channel has no item key, so check it before
             * iterating.
             */
            @SerializedName("item")
            private List<Item> item;

            public List<Item> getItem() {
                return item;
            }

            /**
             * Serializable so one item can be passed on by itself; Thumbnail must be Serializable
             * too, or serializing an item with a thumbnail would fail.
             */
            public static class Item implements Serializable {

                @SerializedName("title")
                private String title;
                @SerializedName("description")
                private String description;
                @SerializedName("link")
                private String link;
                @SerializedName("thumbnail")
                private Thumbnail thumbnail;

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public String getLink() {
                    return link;
                }

                public Thumbnail getThumbnail() {
                    return thumbnail;
                }

                public static class Thumbnail implements Serializable {

                    @SerializedName("url")
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
