/*
 * JUnit 5 tests that build entities through SimEntity's constructors and check type codes, slot
 * layouts and the values the helper classes store. thesimspool.current and slotCount are static
 * and carry over between tests. Tests that need a root therefore build their own, and they read
 * pool counts relative to their value at the start. The moregames system property is cleared after
 * use so that it never leaks into other tests.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

/**
 * SimEntity's constructor families, one test each, with the rules each rests on.
 */
class SimEntityTest
{
	/**
	 * Checks the type code and all three slot counts together, so one call pins an entity's whole
	 * layout.
	 */
	private static void layout ( SimEntity e, int type, int objects, int shorts, int ints )
	{
		assertEquals( type, e.typeCode );
		assertEquals( objects, e.objectSlots.length );
		assertEquals( shorts, e.shortValues.length );
		assertEquals( ints, e.intValues.length );
	}// layout


	private static String text ( Object slot )
	{
		// Decodes with the default charset, matching how Engine.toByteString encodes.
		return new String( ( ( ByteString ) slot ).bytes );
	}// text


	private static SimEntity child ( SimEntity e, int slot )
	{
		// Casts, so a slot holding anything but an entity fails the test with ClassCastException.
		return ( SimEntity ) e.objectSlots[ slot ];
	}// child


	@Test
	void layoutByCode ()
	{
		SimEntity e = new SimEntity( 45 );
		layout( e, 45, 1, 0, 2 );
		assertEquals( 64, e.intValues[ 0 ] );
		// These codes produce a type code other than the one passed, for example 63 gives 17 and
		// 34 gives 144.
		assertEquals( 17, new SimEntity( 63 ).typeCode );
		assertEquals( 144, new SimEntity( 34 ).typeCode );
		assertEquals( 146, new SimEntity( 166 ).typeCode );
		SimEntity shared = new SimEntity( 82 );
		assertEquals( 197, shared.typeCode );
		assertEquals( -1, shared.intValues[ 0 ] );
		assertEquals( 151, new SimEntity( 205 ).typeCode );
		// Code 1000 gets the type-101 layout, and also index -1 and bits 1.
		SimEntity unlisted = new SimEntity( 1000 );
		layout( unlisted, 101, 4, 1, 0 );
		assertEquals( -1, unlisted.index );
		assertEquals( 1, unlisted.bits );
	}// layoutByCode


	@Test
	void screensMenusListsAndWidgets ()
	{
		// Codes 0, 17 and 117 start with index -1, code 15 with toggle 1, and codes 1 and 43 with
		// active 1. Code 3 gets mode 1 and code 202 gets mode 0.
		assertEquals( -1, new SimEntity( 0 ).index );
		assertEquals( 1, new SimEntity( 15 ).toggle );
		assertEquals( -1, new SimEntity( 17 ).index );
		assertEquals( 1, new SimEntity( 3 ).mode );
		assertEquals( 0, new SimEntity( 202 ).mode );
		// Code 19 sets bits, puts text in slot 3 and sets short 1 to 1, all in one constructor.
		SimEntity widget = new SimEntity( 19 );
		assertEquals( 1, widget.bits );
		assertTrue( widget.objectSlots[ 3 ] instanceof ByteString );
		assertEquals( 1, widget.shortValues[ 1 ] );
		assertEquals( 1, new SimEntity( 1 ).active );
		assertEquals( 1, new SimEntity( 43 ).active );
		assertEquals( -1, new SimEntity( 117 ).index );
		// Code 130 also puts a type-88 entity in slot 2 and sets int 0 to 6.
		SimEntity slot = new SimEntity( 130 );
		assertEquals( -1, slot.index );
		assertEquals( 6, slot.intValues[ 0 ] );
		assertEquals( 88, child( slot, 2 ).typeCode );
	}// screensMenusListsAndWidgets


	@Test
	void entitiesWithChildren ()
	{
		// Code 6 builds a completed type-193 child in slot 7. Its int 0 is checked as given, not
		// derived here.
		SimEntity six = new SimEntity( 6 );
		SimEntity inner = child( six, 7 );
		assertEquals( 193, inner.typeCode );
		assertEquals( 1, inner.state );
		assertEquals( 89711, inner.intValues[ 0 ] );
		// The expected tables run from 0 to n - 1, the same contents buildTable gives.
		int[] fifty = IntStream.range( 0, 50 ).toArray();
		int[] sixteen = IntStream.range( 0, 16 ).toArray();
		assertArrayEquals( fifty, ( int[] ) six.objectSlots[ 9 ] );
		// Slots 8 and 12 equal slots 9 and 13, the copies Engine.prepare makes of each table.
		assertArrayEquals( fifty, ( int[] ) six.objectSlots[ 8 ] );
		assertArrayEquals( sixteen, ( int[] ) six.objectSlots[ 13 ] );
		assertArrayEquals( sixteen, ( int[] ) six.objectSlots[ 12 ] );

		// Code 199's sixteen entries differ by position: entry 8 has int 0 of 15 and entry 13 has
		// 0.
		SimEntity order = new SimEntity( 199 );
		SimEntity[] entries = ( SimEntity[] ) order.objectSlots[ 0 ];
		assertEquals( 16, entries.length );
		assertEquals( 15, entries[ 8 ].intValues[ 0 ] );
		assertEquals( 0, entries[ 13 ].intValues[ 0 ] );
		assertEquals( 1, order.state );

		SimEntity scaled = new SimEntity( 203 );
		// 65536 is 1.0 at the 16.16 scale that angleValue also uses.
		assertEquals( 65536, scaled.intValues[ 6 ] );
		assertEquals( 65536, scaled.intValues[ 7 ] );
		assertEquals( 1, scaled.state );

		SimEntity owner = new SimEntity( 39 );
		assertEquals( 113, child( owner, 4 ).typeCode );
		// The child points back to its owner through its own slot 4, so each references the other.
		assertSame( owner, child( owner, 4 ).objectSlots[ 4 ] );
		SimEntity other = new SimEntity( 97 );
		// Code 97 puts the same back-linked type-113 child in slot 0 instead.
		assertEquals( 113, child( other, 0 ).typeCode );
		assertSame( other, child( other, 0 ).objectSlots[ 4 ] );
	}// entitiesWithChildren


	@Test
	void rootAndPool ()
	{
		// slotCount may already be raised by earlier tests, so expectations use the value read
		// here.
		int before = thesimspool.slotCount;
		SimEntity root = new SimEntity( 127 );
		assertSame( root, thesimspool.current );
		// The root links a type-149 child in slot 9, which takes the next pool index.
		assertEquals( 149, child( root, 9 ).typeCode );
		assertEquals( before, child( root, 9 ).index );
		assertEquals( before + 1, thesimspool.slotCount );

		// Code 32 takes the registered root: it stores itself in the root's slot 3 and sizes its
		// type-183 table by the current slotCount.
		SimEntity level = new SimEntity( 32 );
		SimEntity table = child( level, 0 );
		assertEquals( 183, table.typeCode );
		assertEquals( thesimspool.slotCount, ( ( SimEntity[] ) table.objectSlots[ 0 ] ).length );
		assertEquals( thesimspool.slotCount, ( ( int[] ) table.objectSlots[ 1 ] ).length );
		assertEquals( thesimspool.slotCount, level.level );
		assertEquals( 255, level.bits );
		assertSame( level, root.objectSlots[ 3 ] );

		// Each of these codes attaches the registered root in slot 0.
		assertSame( root, new SimEntity( 13 ).objectSlots[ 0 ] );
		assertSame( root, new SimEntity( 37 ).objectSlots[ 0 ] );
		assertSame( root, new SimEntity( 38 ).objectSlots[ 0 ] );
		int next = thesimspool.slotCount;
		// Code 70 links itself and takes the next index.
		assertEquals( next, new SimEntity( 70 ).index );
		assertEquals( next + 1, thesimspool.slotCount );
	}// rootAndPool


	@Test
	void rootValues ()
	{
		SimEntity root = new SimEntity( 127 );
		// Code 134 writes into the registered root rather than into an argument; the fresh root
		// above keeps every other key at 0.
		new SimEntity( 134 );
		// Key k is bits 3k to 3k + 2 of the six shorts; keys 5, 10, 21 and 26 straddle two shorts.
		for ( int k = 0; k < 32; k++ )
		{
			int v = 0;
			for ( int j = 0; j < 3; j++ )
			{
				int b = 3 * k + j;
				// Uses the same bit order as Engine.setValue: bit j of key k is bit b = 3k + j, in
				// short b >> 4 at position b & 15.
				v |= ( root.shortValues[ b >> 4 ] >> ( b & 15 ) & 1 ) << j;
			}
			// Example: key 10 covers bits 30 to 32. Value 6 (binary 110) leaves bit 14 of short 1
			// clear and sets bit 15 of short 1 and bit 0 of short 2.
			assertEquals( k == 7 || k == 13 || k == 31 ? 5 : k == 9 || k == 10 || k == 14 ? 6 : 0, v, "key " + k );
		}
	}// rootValues


	@Test
	void text ()
	{
		// Every slot of code 33 holds empty text, as setupText leaves it.
		for ( Object slot : new SimEntity( 33 ).objectSlots )
		{
			assertEquals( "", text( slot ) );
		}
		try
		{
			// Cleared first so that a property set elsewhere in the run cannot change the result.
			System.clearProperty( "moregames" );
			SimEntity none = new SimEntity( 54 );
			// Without the property, the flag is 0 and all five slots stay empty text.
			assertEquals( 0, none.intValues[ 0 ] );
			assertEquals( 5, none.objectSlots.length );
			for ( Object slot : none.objectSlots )
			{
				assertEquals( "", text( slot ) );
			}
			// With the property set, its text lands in slot 0 and int 0 becomes 1, as
			// resolveMoreGames returns.
			System.setProperty( "moregames", "more-games-page" );
			SimEntity set = new SimEntity( 54 );
			assertEquals( 1, set.intValues[ 0 ] );
			assertEquals( "more-games-page", text( set.objectSlots[ 0 ] ) );
		}
		finally
		{
			// finally clears the property even when an assertion fails, so later tests start
			// without it.
			System.clearProperty( "moregames" );
		}
		for ( Object slot : new SimEntity( 79 ).objectSlots )
		{
			assertEquals( "", text( slot ) );
		}
		SimEntity editor = new SimEntity( 177 );
		assertEquals( "", text( editor.objectSlots[ 2 ] ) );
		short[] values = { 1, 2 };
		// The short-array constructor builds type 177 and keeps the caller's array itself in slot
		// 2, not a copy.
		SimEntity given = new SimEntity( values );
		assertEquals( 177, given.typeCode );
		assertSame( values, given.objectSlots[ 2 ] );

		SimEntity parent = new SimEntity( 4 );
		// The (entity, int, int) constructor gives type 82 with the parent in slot 0, the first
		// int in int 0 and toggle 0.
		SimEntity copy = new SimEntity( parent, 5, 9 );
		assertEquals( 82, copy.typeCode );
		assertSame( parent, copy.objectSlots[ 0 ] );
		assertEquals( 5, copy.intValues[ 0 ] );
		assertEquals( 0, copy.toggle );
	}// text


	@Test
	void namesAndRecords ()
	{
		// Code 59 holds two type-139 records named a1 and a2, each with a two-entry array.
		SimEntity pair = new SimEntity( 59 );
		SimEntity first = child( pair, 0 );
		SimEntity second = child( pair, 1 );
		assertEquals( 139, first.typeCode );
		assertEquals( 139, second.typeCode );
		assertEquals( "a1", text( first.objectSlots[ 1 ] ) );
		assertEquals( "a2", text( second.objectSlots[ 1 ] ) );
		assertEquals( 4, first.intValues[ 0 ] );
		assertEquals( 4, second.intValues[ 0 ] );
		assertEquals( 2, ( ( SimEntity[] ) first.objectSlots[ 0 ] ).length );
		assertEquals( 2, ( ( SimEntity[] ) second.objectSlots[ 0 ] ).length );
		// Each record must get an array of its own; one shared array fails here.
		assertNotSame( first.objectSlots[ 0 ], second.objectSlots[ 0 ] );

		// The child follows Engine.load's slot pattern: the name in slot 0, the resource's bytes
		// in slot 1 and their count in int 0, 4 for "core".
		SimEntity lib = child( new SimEntity( 140 ), 0 );
		assertEquals( 161, lib.typeCode );
		assertEquals( "gamelib", text( lib.objectSlots[ 0 ] ) );
		assertArrayEquals( "core".getBytes(), ( byte[] ) lib.objectSlots[ 1 ] );
		assertEquals( 4, lib.intValues[ 0 ] );
	}// namesAndRecords


	@Test
	void soundResource ()
	{
		SimEntity tone = new SimEntity( Engine.toByteString( "tone" ), 50 );
		assertEquals( 50, tone.typeCode );
		// Slot 1 keeps "/tone.", the prefix that Engine.open adds a part number to.
		assertEquals( "/tone.", text( tone.objectSlots[ 1 ] ) );
		// The five ints and the active flag are checked as the values this name yields.
		assertArrayEquals( new int[] { 0, 500, 8, 300, 300 }, tone.intValues );
		assertEquals( 1, tone.active );
		// A first int of 0 takes the second; a larger first takes the smaller second.
		SimEntity zero = new SimEntity( Engine.toByteString( "zero" ), 50 );
		assertEquals( 500, zero.intValues[ 3 ] );
		assertEquals( 500, zero.intValues[ 4 ] );
		SimEntity high = new SimEntity( Engine.toByteString( "high" ), 50 );
		assertEquals( 500, high.intValues[ 3 ] );
		assertEquals( 500, high.intValues[ 4 ] );
		SimEntity missing = new SimEntity( Engine.toByteString( "missing" ), 50 );
		// Every int and the active flag stay 0 for this name.
		assertArrayEquals( new int[ 5 ], missing.intValues );
		assertEquals( 0, missing.active );
	}// soundResource


	@Test
	void resourceInit ()
	{
		ByteString source = Engine.toByteString( "source" );
		// The (ByteString, byte, int) constructor gives type 166 and sets the ints as initResource
		// does: kind 2, param 7 and flag 1 in ints 0 to 2, with int 3 left at 0.
		SimEntity e = new SimEntity( source, (byte) 2, 7 );
		assertEquals( 166, e.typeCode );
		assertSame( source, e.objectSlots[ 0 ] );
		assertArrayEquals( new int[] { 2, 7, 1, 0 }, e.intValues );
	}// resourceInit


	@Test
	void buffers ()
	{
		// Code 89 puts a Vector in slot 0 whose capacity is the first argument.
		assertEquals( 5, ( ( Vector ) new SimEntity( 5, 40, 89 ).objectSlots[ 0 ] ).capacity() );
		// Code 103 stores the second argument in int 0 and puts an int array of the first
		// argument's length in slot 0.
		SimEntity ints = new SimEntity( 4, 9, 103 );
		assertEquals( 9, ints.intValues[ 0 ] );
		assertEquals( 4, ( ( int[] ) ints.objectSlots[ 0 ] ).length );
		// A length of 0 leaves slot 0 null rather than holding an empty array.
		assertNull( new SimEntity( 0, 9, 103 ).objectSlots[ 0 ] );
		// A negative length reaches array creation and throws there.
		assertThrows( NegativeArraySizeException.class, () -> new SimEntity( -1, 9, 103 ) );
		// Code 50 gives a completed type-23 entity with both arguments in ints 0 and 1 and 7 in
		// int 3.
		SimEntity other = new SimEntity( 1, 2, 50 );
		assertEquals( 23, other.typeCode );
		assertEquals( 1, other.state );
		assertArrayEquals( new int[] { 1, 2, 0, 7, 0 }, other.intValues );
		// Codes 9 and 167 each start with an empty Vector.
		assertTrue( ( ( Vector ) new SimEntity( 9 ).objectSlots[ 5 ] ).isEmpty() );
		assertTrue( ( ( Vector ) new SimEntity( 167 ).objectSlots[ 0 ] ).isEmpty() );
		// Code 163 puts a byte array of the given length in slot 0.
		SimEntity bytes = new SimEntity( 3, 163 );
		assertEquals( 3, ( ( byte[] ) bytes.objectSlots[ 0 ] ).length );
		assertEquals( 0x5000003, bytes.intValues[ 1 ] );
	}// buffers


	@Test
	void sizedAndIndexed ()
	{
		// Code 72 stores the size in int 0, fills slot 4 with 78 type-195 cells and puts sprites
		// in slots 5 and 6.
		SimEntity sized = new SimEntity( 4, 72 );
		assertEquals( 4, sized.intValues[ 0 ] );
		SimEntity[] cells = ( SimEntity[] ) sized.objectSlots[ 4 ];
		assertEquals( 78, cells.length );
		assertEquals( 195, cells[ 77 ].typeCode );
		assertTrue( sized.objectSlots[ 5 ] instanceof Sprite );
		assertTrue( sized.objectSlots[ 6 ] instanceof Sprite );
		assertEquals( 1, sized.state );

		// Codes 57 and 213 both store the argument as the index.
		assertEquals( 3, new SimEntity( 3, 57 ).index );
		SimEntity group = new SimEntity( 3, 213 );
		assertEquals( 3, group.index );
		// Counts the placeholders that setupGroup leaves in slots 6 to 8, each of type 2 with int
		// 0 of -1.
		int placeholders = 0;
		for ( int s = 6; s <= 8; s++ )
		{
			for ( SimEntity p : ( SimEntity[] ) group.objectSlots[ s ] )
			{
				assertEquals( 2, p.typeCode );
				assertEquals( -1, p.intValues[ 0 ] );
				placeholders++;
			}
		}
		assertEquals( 15, placeholders );

		// Code 30 puts the argument in int 13 and sets mode 1.
		SimEntity thirty = new SimEntity( 8, 30 );
		assertEquals( 8, thirty.intValues[ 13 ] );
		assertEquals( 1, thirty.mode );
		// Code 99 gives type 90 and keeps the argument as its mode.
		SimEntity unlisted = new SimEntity( 2, 99 );
		assertEquals( 90, unlisted.typeCode );
		assertEquals( 2, unlisted.mode );
	}// sizedAndIndexed


	@Test
	void levelsAndPoints ()
	{
		int[] levels = { 1, 2 };
		// The level array is kept as the same instance, as Sprite.initWith stores it.
		assertSame( levels, new SimEntity( levels, 170 ).objectSlots[ 0 ] );
		SimEntity other = new SimEntity( levels, 5 );
		assertEquals( 106, other.typeCode );
		assertSame( levels, other.objectSlots[ 0 ] );
		// Three ints followed by 0 give a type-147 point holding the three ints.
		SimEntity point = new SimEntity( 1, 2, 3, 0 );
		assertEquals( 147, point.typeCode );
		assertArrayEquals( new int[] { 1, 2, 3 }, point.intValues );

		SimEntity p = new SimEntity( 153 );
		// Set by hand so that the copies below have known values to read.
		p.intValues = new int[] { 5, 6, 7, 8 };
		// A type-147 copy takes the first three of p's ints; a type-153 copy takes all four.
		assertArrayEquals( new int[] { 5, 6, 7 }, new SimEntity( p, 147 ).intValues );
		assertArrayEquals( new int[] { 5, 6, 7, 8 }, new SimEntity( p, 153 ).intValues );
		// initFrom's arithmetic: x 5 + 2 * 10 = 25, y 6 kept, width 10, height 8 kept.
		assertArrayEquals( new int[] { 25, 6, 10, 8 }, new SimEntity( p, 2, 10, 99 ).intValues );
	}// levelsAndPoints


	@Test
	void flags ()
	{
		// Codes 207 and 162 store the flag as active, 1 or 0.
		assertEquals( 1, new SimEntity( true, 207 ).active );
		assertEquals( 0, new SimEntity( false, 207 ).active );
		assertEquals( 1, new SimEntity( true, 162 ).active );
		assertEquals( 0, new SimEntity( false, 162 ).active );
		SimEntity menu = new SimEntity( true, 42 );
		assertEquals( 1, menu.toggle );
		assertEquals( 1, menu.mode );
		// Code 15 sets toggle to 1 even when the flag is false.
		assertEquals( 1, new SimEntity( false, 15 ).toggle );
		// Code 5 with a flag gives type 34 with bits 1, a type-88 child in slot 21 and type-88
		// entries throughout slot 22.
		SimEntity unlisted = new SimEntity( true, 5 );
		assertEquals( 34, unlisted.typeCode );
		assertEquals( 1, unlisted.bits );
		assertEquals( 88, child( unlisted, 21 ).typeCode );
		for ( SimEntity e : ( SimEntity[] ) unlisted.objectSlots[ 22 ] )
		{
			assertEquals( 88, e.typeCode );
		}
	}// flags


	@Test
	void tableAndBounds ()
	{
		SimEntity root = new SimEntity( 127 );
		// Milliseconds cast to int can wrap, and comparing differences rather than raw values
		// keeps this bounds check right across a wrap.
		int before = ( int ) System.currentTimeMillis();
		SimEntity table = new SimEntity( root, 114 );
		int after = ( int ) System.currentTimeMillis();
		// Building the table stamps the root's int 0 with the current time.
		assertTrue( root.intValues[ 0 ] - before >= 0 && after - root.intValues[ 0 ] >= 0 );
		assertEquals( 16, ( ( Sprite[] ) table.objectSlots[ 0 ] ).length );
		Sprite[] rails = ( Sprite[] ) table.objectSlots[ 1 ];
		int[] radii = { 0, 65536, 0, 131072 };
		for ( int i = 0; i < 4; i++ )
		{
			assertEquals( radii[ i ], rails[ i ].radius );
		}
		// The table's nine int values are checked as given.
		assertArrayEquals( new int[] { 0, 0, 131072, 63368, 128904, 2168, 2168, 50, 65536 }, table.intValues );
		Sprite[] walls = ( Sprite[] ) table.objectSlots[ 2 ];
		int[] ids = { 20, 25, 40, 45, 30, 35 };
		int[] wallRadii = { 3526, 3526, 0, 0, 3526, 3526 };
		// Each wall sits at the entry of its own side, as addWall stores it.
		for ( int side = 0; side < 6; side++ )
		{
			assertEquals( ids[ side ], walls[ side ].id );
			assertEquals( wallRadii[ side ], walls[ side ].radius );
			assertEquals( side, walls[ side ].side );
		}
		// Wall 2's shape follows addWall's order: x1, y1, x2, y2, a1, a2.
		assertArrayEquals( new int[] { 0, 60336, 0, 70736, 220757, 191017 }, walls[ 2 ].shape );

		SimEntity bounds = new SimEntity( table, 204 );
		// Type 204 fills ints 2 to 5 from the table; only that range is checked.
		assertArrayEquals( new int[] { 32768, 65536, 30600, 63368 }, java.util.Arrays.copyOfRange( bounds.intValues, 2, 6 ) );
	}// tableAndBounds


	@Test
	void rack ()
	{
		SimEntity p = new SimEntity( 0 );
		SimEntity rows = new SimEntity( 0 );
		// The row entity's int 7 is 5, and the rack below is expected to have 5 rows.
		rows.intValues[ 7 ] = 5;
		p.objectSlots[ 5 ] = rows;
		// A code-0 parent with code 0 gives the rack, type 210.
		SimEntity rack = new SimEntity( p, 0 );
		assertEquals( 210, rack.typeCode );
		int[][] triangle = ( int[][] ) rack.objectSlots[ 14 ];
		assertEquals( 5, triangle.length );
		int entries = 0;
		for ( int[] row : triangle )
		{
			for ( int v : row )
			{
				assertEquals( -65536, v );
				entries++;
			}
		}
		// The 5 rows hold 15 entries in all.
		assertEquals( 15, entries );
		// With 256 steps per turn, entry 64 is a quarter turn, sine 1.0, so 65536.
		assertEquals( 65536, ( ( int[] ) rack.objectSlots[ 12 ] )[ 64 ] );
		// Entry 32 is the sine of an eighth of a turn, 46340.95, rounded.
		assertEquals( 46341, ( ( int[] ) rack.objectSlots[ 12 ] )[ 32 ] );
		assertEquals( 0, ( ( int[] ) rack.objectSlots[ 13 ] )[ 0 ] );
		// These are the values Sprite.fill gives for shift 16: 65536 at indices 0, 5 and 10.
		int[] identity = { 65536, 0, 0, 0, 0, 65536, 0, 0, 0, 0, 65536, 0 };
		assertArrayEquals( identity, child( rack, 2 ).intValues );
		assertArrayEquals( identity, child( rack, 3 ).intValues );
		assertEquals( 35, child( rack, 11 ).typeCode );
		// The type-35 child in slot 11 keeps the row entity itself.
		assertSame( rows, child( rack, 11 ).objectSlots[ 0 ] );
	}// rack


	@Test
	void copy ()
	{
		SimEntity p = new SimEntity( 1 );
		// The expected int 1 of each entry: with a first short of 0, entries 1 to 7 get 1 and
		// entries 9 to 15 get 3; with 1, entry i gets i up to 8 and i - 8 above.
		int[] compact = { 0, 1, 1, 1, 1, 1, 1, 1, 8, 3, 3, 3, 3, 3, 3, 3 };
		int[] full = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7 };
		for ( int flag = 0; flag < 2; flag++ )
		{
			// ByteString.isCompact reads this short and returns true only for the nonzero value.
			p.shortValues[ 0 ] = (short) flag;
			SimEntity copy = new SimEntity( p, 205 );
			SimEntity[] list = ( SimEntity[] ) copy.objectSlots[ 7 ];
			for ( int i = 0; i < 16; i++ )
			{
				assertEquals( 23, list[ i ].typeCode );
				assertEquals( i, list[ i ].intValues[ 0 ] );
				assertEquals( ( flag == 0 ? compact : full )[ i ], list[ i ].intValues[ 1 ], "entry " + i );
				// Slot 61 holds each index as decimal text, as ByteString(int) gives.
				assertEquals( Integer.toString( i ), text( ( ( ByteString[] ) copy.objectSlots[ 61 ] )[ i ] ) );
			}
			assertEquals( 23, child( copy, 5 ).typeCode );
			// Slot 5 holds a type-23 entity with ints 17, 10, 0, 7, 0.
			assertArrayEquals( new int[] { 17, 10, 0, 7, 0 }, child( copy, 5 ).intValues );
		}

		SimEntity parent = new SimEntity( 0 );
		// A plain string in slot 3 shows that object slots are copied as references.
		parent.objectSlots[ 3 ] = "kept";
		parent.objectSlots[ 7 ] = new SimEntity[ 16 ];
		SimEntity copy = new SimEntity( parent, 194 );
		assertSame( parent.objectSlots[ 3 ], copy.objectSlots[ 3 ] );
		// Slot 7 gets a new 16-entry list, as Engine.copyFrom makes, rather than the parent's
		// list.
		assertNotSame( parent.objectSlots[ 7 ], copy.objectSlots[ 7 ] );
		assertEquals( 16, ( ( SimEntity[] ) copy.objectSlots[ 7 ] ).length );
	}// copy


	@Test
	void joinedEntities ()
	{
		SimEntity a = new SimEntity( 4 );
		SimEntity b = new SimEntity( 8 );
		SimEntity c = new SimEntity( 14 );
		// This constructor stores its arguments reversed: the second in slot 0 and the first in
		// slot 1.
		SimEntity joined = new SimEntity( a, b, 0 );
		assertEquals( 5, joined.typeCode );
		assertSame( b, joined.objectSlots[ 0 ] );
		assertSame( a, joined.objectSlots[ 1 ] );
		// Both tables run 0 to 26, as buildTable(27) gives.
		assertArrayEquals( IntStream.range( 0, 27 ).toArray(), ( int[] ) joined.objectSlots[ 2 ] );
		assertArrayEquals( IntStream.range( 0, 27 ).toArray(), ( int[] ) joined.objectSlots[ 3 ] );

		// Code 7 places the three entities in order, as Sprite.combine does, and marks the result
		// active.
		SimEntity seven = new SimEntity( a, b, c, 7 );
		assertSame( a, seven.objectSlots[ 0 ] );
		assertSame( b, seven.objectSlots[ 1 ] );
		assertSame( c, seven.objectSlots[ 2 ] );
		assertEquals( 1, seven.active );
		// Codes 56 and 212 put -1 in int 0, code 211 puts it in int 1, and code 999 gives type
		// 120.
		assertEquals( -1, new SimEntity( a, b, c, 56 ).intValues[ 0 ] );
		assertEquals( -1, new SimEntity( a, b, c, 212 ).intValues[ 0 ] );
		assertEquals( -1, new SimEntity( a, b, c, 211 ).intValues[ 1 ] );
		assertEquals( 120, new SimEntity( a, b, c, 999 ).typeCode );

		// Code 63 keeps a in slot 14 and builds a type-91 child that holds a in slot 2, the same
		// as building type 91 directly.
		SimEntity list = new SimEntity( a, 63 );
		assertSame( a, list.objectSlots[ 14 ] );
		assertEquals( 91, child( list, 7 ).typeCode );
		assertSame( a, child( list, 7 ).objectSlots[ 2 ] );
		assertSame( a, new SimEntity( a, 91 ).objectSlots[ 2 ] );
		// Code 109 stores a in slot 0 and marks the entity complete.
		SimEntity done = new SimEntity( a, 109 );
		assertSame( a, done.objectSlots[ 0 ] );
		assertEquals( 1, done.state );
	}// joinedEntities


	@Test
	void classifiedChild ()
	{
		SimEntity root = new SimEntity( 127 );
		SimEntity entry = new SimEntity( 6, 2 );
		// Code 77 reads this entry from slot 7 of the registered root's slot-9 child, so planting
		// the entry there steers the constructor.
		child( root, 9 ).objectSlots[ 7 ] = entry;
		SimEntity p = new SimEntity( 3 );
		// Class 6 gives a type-190 child in slot 3, and class 4 gives type 201.
		assertEquals( 190, child( new SimEntity( p, 77 ), 3 ).typeCode );
		entry.intValues[ 0 ] = 4;
		assertEquals( 201, child( new SimEntity( p, 77 ), 3 ).typeCode );
		// The class is the low four bits: 0x1F is class 15.
		entry.intValues[ 0 ] = 0x1F;
		assertEquals( 31, child( new SimEntity( p, 77 ), 3 ).typeCode );
		entry.intValues[ 0 ] = 3;
		// Class 3 leaves slot 3 null.
		assertNull( new SimEntity( p, 77 ).objectSlots[ 3 ] );
		entry.intValues[ 0 ] = 6;
		// A type-202 parent leaves slot 3 null even with class 6.
		assertNull( new SimEntity( new SimEntity( 202 ), 77 ).objectSlots[ 3 ] );
	}// classifiedChild


	@Test
	void defaultEntry ()
	{
		// Code 104 builds a type-124 child in slot 0 and a type-58 child in slot 1, and sets
		// toggle to 1.
		SimEntity e = new SimEntity( 104 );
		assertEquals( 124, child( e, 0 ).typeCode );
		assertEquals( 58, child( e, 1 ).typeCode );
		assertEquals( 1, e.toggle );
	}// defaultEntry

}// SimEntityTest
