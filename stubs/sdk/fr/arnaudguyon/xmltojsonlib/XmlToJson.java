// Stand-in for XmlToJson: converts XML to JSON with org.xmlpull. An element becomes an object of
// its attributes and child elements (repeated children become an array), with its text under
// "content"; an element with neither attributes nor children becomes its text. Prefixed names keep
// their prefix (media:thumbnail). toString() gives the JSON text.
package fr.arnaudguyon.xmltojsonlib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;

public class XmlToJson {

    private final JSONObject json = new JSONObject();

    private XmlToJson(String xml) {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            while (parser.next() != XmlPullParser.START_TAG) {
                if (parser.getEventType() == XmlPullParser.END_DOCUMENT) return;
            }
            add(json, parser.getName(), readElement(parser));
        } catch (Exception e) {
            throw new IllegalArgumentException("Not well-formed XML", e);
        }
    }

    private static Object readElement(XmlPullParser parser) throws Exception {
        JSONObject element = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            element.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                add(element, parser.getName(), readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        String content = text.toString().trim();
        if (element.length() == 0) {
            return content;
        }
        if (!content.isEmpty()) {
            element.put("content", content);
        }
        return element;
    }

    private static void add(JSONObject parent, String name, Object value) throws JSONException {
        Object present = parent.opt(name);
        if (present == null) {
            parent.put(name, value);
        } else if (present instanceof JSONArray) {
            ((JSONArray) present).put(value);
        } else {
            parent.put(name, new JSONArray().put(present).put(value));
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class Builder {
        private final String xml;

        public Builder(String xml) {
            this.xml = xml;
        }

        public XmlToJson build() {
            return new XmlToJson(xml);
        }
    }
}
