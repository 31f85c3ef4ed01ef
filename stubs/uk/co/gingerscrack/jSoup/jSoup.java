// Stand-in for the jSoup wrapper library: jsoup queries answering Lists of outer HTML or text.
package uk.co.gingerscrack.jSoup;

import anywheresoftware.b4a.objects.collections.List;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class jSoup {
	public List getElementsByAttributeValue(String html, String attr, String value) {
		return toList(parse(html).getElementsByAttributeValue(attr, value), true);
	}

	public List getElementsByClass(String html, String cls) {
		return toList(parse(html).getElementsByClass(cls), true);
	}

	public List selectorElementText(String html, String selector) {
		return toList(parse(html).select(selector), false);
	}

	private static Document parse(String html) {
		Document d = Jsoup.parse(html);
		d.outputSettings().prettyPrint(false);
		return d;
	}

	private static List toList(Elements es, boolean outer) {
		List l = new List();
		l.Initialize();
		for (Element e : es)
			l.Add(outer ? e.outerHtml() : e.text());
		return l;
	}
}
