/*
 * Sortable provider that calls the subclass's loadList on every iterator and size call. It sorts
 * the loaded list in memory with the comparator registered for the current sort property, then
 * returns the requested page. Comparators are kept in a map keyed by property name.
 */
package ar.mimevio.web.wicket.provider;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.wicket.extensions.markup.html.repeater.util.SortParam;
import org.apache.wicket.extensions.markup.html.repeater.util.SortableDataProvider;

/**
 * Un data provider con comparadores personalizados.
 */
public abstract class DataProvider<T> extends SortableDataProvider<T> {

	private final Map<String, Comparator<T>> comparators;

	public DataProvider() {
		super();
		this.comparators = new HashMap<String, Comparator<T>>();
	}

	public void addComparator(final String field, final Comparator<T> comparator) {
		// A second call with the same field replaces the earlier comparator.
		comparators.put(field, comparator);
	}

	public Comparator<T> getComparator(final String field) {
		// Returns null for a property that has no registered comparator.
		return comparators.get(field);
	}

	@Override
	public Iterator<? extends T> iterator(final int first, final int count) {
		// The list is sorted in place, so loadList must return a modifiable list.
		final List<T> data = loadList();

		final SortParam sortParam = getSort();
		if (sortParam != null) {
			final String property = sortParam.getProperty();
			final boolean ascending = sortParam.isAscending();

			// se utiliza el comparador definido para la propiedad
			final Comparator<T> comparator = getComparator(property);
			Collections.sort(data,
					new DataSortComparator<T>(comparator, ascending));
		}

		// subList throws if first + count exceeds the list size; for example, first 20 and count
		// 10 need at least 30 elements.
		return data.subList(first, first + count).iterator();
	}

	protected abstract List<T> loadList();

	@Override
	public int size() {
		// This loads the list again separately, so the page bounds are only valid if both loads
		// return the same number of items.
		return loadList().size();
	}

}
