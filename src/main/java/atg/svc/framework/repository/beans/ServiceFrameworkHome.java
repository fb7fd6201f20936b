package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.ejb.FinderException;

/**
 * Holds the objects of one kind read from the definitions file, in file order, and finds them.
 */
public class ServiceFrameworkHome<B extends ServiceFrameworkBean> {

	final String mKind;
	final List<B> mBeans = new ArrayList<>();

	ServiceFrameworkHome(String pKind) {
		mKind = pKind;
	}

	/**
	 * The object with this primary key.
	 */
	public B findByPrimaryKey(String pId) throws FinderException {
		return findOne(bean -> is(pId, bean.getId()), "with id " + pId);
	}

	/**
	 * The first object that matches, else a FinderException saying what was asked.
	 */
	B findOne(Predicate<B> pMatch, String pAsked) throws FinderException {
		B found = first(pMatch);
		if (found == null)
			throw new javax.ejb.ObjectNotFoundException("No " + mKind + " " + pAsked);
		return found;
	}

	B first(Predicate<B> pMatch) {
		for (B bean : mBeans)
			if (pMatch.test(bean))
				return bean;
		return null;
	}

	/**
	 * The objects that these primary keys name, in the same order.
	 */
	List<B> findRefs(List<String> pRefs) throws ObjectNotFoundException {
		List<B> found = new ArrayList<>();
		for (String ref : pRefs)
			found.add(findRef(ref));
		return found;
	}

	/**
	 * The objects that these primary keys name, under the same keys.
	 */
	Map<String, B> findRefs(Map<String, String> pRefs) throws ObjectNotFoundException {
		Map<String, B> found = new LinkedHashMap<>();
		for (Map.Entry<String, String> ref : pRefs.entrySet())
			found.put(ref.getKey(), findRef(ref.getValue()));
		return found;
	}

	private B findRef(String pRef) throws ObjectNotFoundException {
		try {
			return findByPrimaryKey(pRef);
		}
		catch (FinderException fe) {
			throw new ObjectNotFoundException(fe.getMessage());
		}
	}

	/**
	 * True when the value equals the argument; a null argument matches nothing.
	 */
	static boolean is(String pArgument, String pValue) {
		return pArgument != null && pArgument.equals(pValue);
	}
}
