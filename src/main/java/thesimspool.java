/**
 * The pool every entity is laid out by: allocate gives an entity its type code and slot arrays,
 * and the pool keeps the registered root and the count of linked entities.
 */
public final class thesimspool
{
	/** The registered root entity; types 32 and 114 use it. */
	public static SimEntity current;
	/** How many entities have been linked so far; type 183 sizes its tables by it. */
	public static int slotCount;

	public static void allocate ( short type, int objects, int shorts, int ints, SimEntity e )
	{
		// Fresh arrays replace any that e had, so all shorts and ints start at 0 and all object
		// slots at null.
		e.typeCode = type;
		e.objectSlots = new Object[ objects ];
		e.shortValues = new short[ shorts ];
		e.intValues = new int[ ints ];
	}// allocate


	public static void register ( SimEntity e )
	{
		// The last entity registered wins: a later root replaces an earlier one for every reader
		// of current.
		current = e;
	}// register


	/** Gives e the next pool slot. */
	public static void link ( SimEntity e )
	{
		// Each link takes the count before the increment, so the first linked entity gets 0. The
		// cast to short makes counts past 32767 turn negative.
		e.index = (short) slotCount;
		slotCount++;
	}// link


	public static void attach ( SimEntity e )
	{
		// Takes whatever root is registered at this moment; before any registration slot 0 gets
		// null.
		e.objectSlots[ 0 ] = current;
	}// attach


	/** The number of entries in the table that e's slot-0 entity holds in its slot 0. */
	public static short levelFor ( SimEntity e )
	{
		// Slot 0 must hold an entity whose own slot 0 is an entity array, or the casts throw
		// ClassCastException.
		return (short) ( ( SimEntity[] ) ( ( SimEntity ) e.objectSlots[ 0 ] ).objectSlots[ 0 ] ).length;
	}// levelFor


	public static void complete ( SimEntity e )
	{
		e.state = 1;
	}// complete


	public static void configure ( boolean on, SimEntity e )
	{
		e.active = (short) ( on ? 1 : 0 );
	}// configure


	/** Fills the arrays in slots 6, 7 and 8 with the type-2 placeholder that type 199 uses. */
	public static void setupGroup ( SimEntity e )
	{
		for ( int s = 6; s <= 8; s++ )
		{
			// Slots 6 to 8 must already hold entity arrays. Each entry gets its own new
			// placeholder, so none are shared.
			SimEntity[] group = ( SimEntity[] ) e.objectSlots[ s ];
			for ( int i = 0; i < group.length; i++ )
			{
				group[ i ] = new SimEntity( 2 );
			}
		}
	}// setupGroup


	public static ByteString fromChar ( byte c )
	{
		ByteString s = new ByteString();
		s.bytes = new byte[] { c };
		return s;
	}// fromChar


	public static void assign ( ByteString src, ByteString dst )
	{
		// Cloning keeps dst from sharing src's array.
		dst.bytes = src.bytes.clone();
	}// assign


	/** Whether slot 2 holds an open stream. */
	public static boolean isAvailable ( SimEntity e )
	{
		return e.objectSlots[ 2 ] != null;
	}// isAvailable


	public static int[][] newMatrix ( int rows, int columns )
	{
		return new int[ rows ][ columns ];
	}// newMatrix


	public static void reset ( SimEntity e )
	{
		// Only the ints are cleared; the object slots and shorts keep their values.
		java.util.Arrays.fill( e.intValues, 0 );
	}// reset


	/**
	 * Makes e (x, y, width, height) cell c of the parent's row: x moves by c widths, y and height
	 * are the parent's.
	 */
	public static void initFrom ( SimEntity parent, int c, int width, SimEntity e )
	{
		// Example: parent x 5, c 2 and width 10 give x = 5 + 2 * 10 = 25.
		e.intValues[ 0 ] = parent.intValues[ 0 ] + c * width;
		e.intValues[ 1 ] = parent.intValues[ 1 ];
		e.intValues[ 2 ] = width;
		// The parent must have at least four ints.
		e.intValues[ 3 ] = parent.intValues[ 3 ];
	}// initFrom

}// thesimspool
