/*
 * Builds simulation entities of many kinds through one final class whose constructors differ only
 * in the type code, slot counts and starting contents they pick. Every constructor starts with
 * thesimspool.allocate for its type, then fills chosen slots, nests child entities built through
 * these same constructors, and passes the entity to helpers in Sprite, GameCanvas, Engine,
 * ByteString or thesimspool. The overload together with its integer code picks the branch, and
 * several codes share one branch, so the stored type can differ from the code asked for. Entities
 * form trees and back-links through objectSlots, and some branches write into shared pool state
 * such as thesimspool.current or the root entity from Engine.getRoot.
 */
import java.util.Vector;

/**
 * The array fields are null until thesimspool.allocate runs, so every constructor calls it before
 * writing any slot. Constructors also pass this to helpers while still filling it, so those
 * helpers see a partly built entity.
 */
public final class SimEntity
{
	/**
	 * No constructor here assigns typeCode directly; each passes its type to thesimspool.allocate
	 * as a short.
	 */
	public short typeCode;
	/**
	 * Int slots, indexed below the count given to allocate; for example type 171 asks for 12 and
	 * zeroes indices 0 through 11.
	 */
	public int[] intValues;
	/**
	 * Each slot's runtime type depends on the entity type: child SimEntity objects, SimEntity
	 * arrays, int, short, byte or boolean arrays, ByteString, String, Vector or Sprite. Readers
	 * must cast to whatever that type's branch stored, or get a ClassCastException.
	 */
	public Object[] objectSlots;
	/**
	 * Only types with a nonzero short count, such as 19, 49, 100 and 176, write here.
	 */
	public short[] shortValues;
	/**
	 * Set to 1 for type 23 and to 0 for type 134; other branches here leave it untouched.
	 */
	public short state;
	/**
	 * Set to 1 by the type-6 branch and by no other branch in this file.
	 */
	public short mode;
	/**
	 * Set to 0 only by the type-19 branch.
	 */
	public short phase;
	/**
	 * Starts at -1 for types 49, 70, 100, 113, 172, 176 and the one-argument default type 101.
	 */
	public short index;
	/**
	 * 1 for type 104; for type 42 from the boolean constructor it mirrors the flag as 1 or 0.
	 */
	public short toggle;
	/**
	 * Used as a 1 or 0 flag: many bare types and types 6, 7 and 210 set 1, type 107 and the
	 * one-argument 162 set 0, and the boolean 162 copies its flag.
	 */
	public short active;
	/**
	 * 1 for type 22, 255 for type 24, and whatever thesimspool.levelFor returns for type 32.
	 */
	public short level;
	/**
	 * 1 for types 22 and 203, 255 for type 32, and the flag as 1 or 0 for the boolean
	 * constructor's default type 34.
	 */
	public short bits;

	// thesimspool.allocate takes the type code, then the sizes of the object, short and int slots

	public SimEntity ( int first, int second, int code )
	{
		// Codes 89 and 103 build buffer holders; any other code gives type 23, which is how the
		// type-205 branch fills its 16 list entries and slot 5, passing 23 as the code.
		switch ( code )
		{
			case 89:
			{
				// Passes first and second on to Sprite.initBuffer, where the one-argument code 89
				// passes the fixed 0 and 32.
				thesimspool.allocate( (short) 89, 1, 0, 0, this );
				Sprite.initBuffer( first, second, this );
				break;
			}

			// Unlike the one-argument 103, which always stores 32 and no buffer, this stores
			// second and an int buffer of first entries. With first 0, slot 0 stays null; a
			// negative first makes the array creation throw NegativeArraySizeException.
			case 103:
			{
				thesimspool.allocate( (short) 103, 1, 0, 2, this );
				objectSlots[ 0 ] = null;
				intValues[ 0 ] = second;
				if ( first != 0 )
				{
					objectSlots[ 0 ] = new int[ first ];
				}
				break;
			}

			default:
			{
				// Type 23 keeps first in intValues[0], second in [1] and a fixed 7 in [3], and
				// sets state to 1; [2] and [4] are not written here. For example (3, 1, 23) leaves
				// 3, 1 and 7 in those three slots.
				thesimspool.allocate( (short) 23, 0, 0, 5, this );
				state = 1;
				intValues[ 0 ] = first;
				intValues[ 1 ] = second;
				intValues[ 3 ] = 7;
			}
		}
	}// SimEntity( int, int, int )


	public SimEntity ( int code )
	{
		// Branches that list several codes allocate the shared type, so codes 30, 34 and 144 all
		// give type 144, and any code without a case gives type 101.
		switch ( code )
		{
			case 0:
			{
				// Types 0 and 105 share this layout of 19 object and 12 int slots and both go
				// through Sprite.setupScreen.
				thesimspool.allocate( (short) 0, 19, 0, 12, this );
				Sprite.setupScreen( this );
				break;
			}

			case 1:
			{
				thesimspool.allocate( (short) 1, 6, 2, 5, this );
				Sprite.setupActor( this );
				// Written after Sprite.setupActor, so intValues[3] ends at 0 whatever setupActor
				// stored there.
				intValues[ 3 ] = 0;
				break;
			}

			case 2:
			{
				thesimspool.allocate( (short) 2, 0, 0, 1, this );
				// This form starts type 2 at -1; the (int, int) form with code 2 builds the same
				// layout but stores the caller's value, and type 199 uses both in turn.
				intValues[ 0 ] = -1;
				break;
			}

			case 3:
			{
				thesimspool.allocate( (short) 3, 19, 0, 11, this );
				// Types 3, 25, 29, 68, 126, 136, 141, 175, 184 and the shared 144 pass 1 to
				// GameCanvas.setMode; types 10 and 202 pass 0.
				GameCanvas.setMode( 1, this );
				break;
			}

			case 4:
			{
				thesimspool.allocate( (short) 4, 0, 0, 0, this );
				break;
			}

			case 6:
			{
				thesimspool.allocate( (short) 6, 14, 0, 10, this );
				// Slot 4 gets four child references cleared below, slots 10 and 11 hold 20-int
				// arrays, and the buildTable results of 50 and 16 entries in slots 9 and 13 are
				// paired with int arrays of the same lengths in slots 8 and 12.
				objectSlots[ 4 ] = new SimEntity[ 4 ];
				objectSlots[ 10 ] = new int[ 20 ];
				objectSlots[ 11 ] = new int[ 20 ];
				objectSlots[ 9 ] = GameCanvas.buildTable( 50 );
				objectSlots[ 8 ] = new int[ 50 ];
				objectSlots[ 13 ] = GameCanvas.buildTable( 16 );
				objectSlots[ 12 ] = new int[ 16 ];
				intValues[ 9 ] = -1;
				intValues[ 3 ] = 2;
				intValues[ 7 ] = 2;
				mode = 1;
				intValues[ 4 ] = 0;
				intValues[ 6 ] = 128;
				active = 1;
				// The type-193 child calls thesimspool.complete on itself inside its own
				// constructor, before this type-6 entity is finished.
				objectSlots[ 7 ] = new SimEntity( 193 );
				for ( int i = 0; i < 4; i++ )
				{
					( ( SimEntity[] ) objectSlots[ 4 ] )[ i ] = null;
				}
				// Engine.prepare runs only after every slot above is set, so it sees the whole
				// layout.
				Engine.prepare( this );
				break;
			}

			case 8:
			{
				thesimspool.allocate( (short) 8, 0, 0, 0, this );
				break;
			}

			case 9:
			{
				thesimspool.allocate( (short) 9, 7, 0, 1, this );
				// Vector(0, 32) starts with no capacity and grows by 32 elements each time it
				// fills; type 167 uses the same settings.
				objectSlots[ 5 ] = new Vector( 0, 32 );
				break;
			}

			case 10:
			{
				thesimspool.allocate( (short) 10, 20, 0, 9, this );
				GameCanvas.setMode( 0, this );
				// Three ByteString references, each set to null by the loop below.
				objectSlots[ 19 ] = new ByteString[ 3 ];
				for ( int i = 0; i < ( ( ByteString[] ) objectSlots[ 19 ] ).length; i++ )
				{
					( ( ByteString[] ) objectSlots[ 19 ] )[ i ] = null;
				}
				break;
			}

			case 11:
			{
				thesimspool.allocate( (short) 11, 1, 0, 0, this );
				objectSlots[ 0 ] = null;
				break;
			}

			case 12:
			{
				thesimspool.allocate( (short) 12, 0, 0, 1, this );
				active = 1;
				break;
			}

			case 13:
			{
				thesimspool.allocate( (short) 13, 2, 0, 0, this );
				// Types 13, 37 and 38 register themselves through thesimspool.attach right after
				// allocation and differ only in object-slot count: 2, 1 and 3.
				thesimspool.attach( this );
				break;
			}

			case 14:
			{
				thesimspool.allocate( (short) 14, 0, 0, 0, this );
				break;
			}

			case 15:
			{
				thesimspool.allocate( (short) 15, 22, 0, 7, this );
				// Menu types 15, 16, 18, 78, 198, 206 and the shared 129 all go through
				// Sprite.setupMenu and differ only in their object and int slot counts.
				Sprite.setupMenu( this );
				break;
			}

			case 16:
			{
				thesimspool.allocate( (short) 16, 19, 0, 7, this );
				Sprite.setupMenu( this );
				break;
			}

			// Code 63 here gives a type-17 list with 7 object slots; a type-63 entity with 17
			// object slots comes only from the (SimEntity, int) constructor.
			case 17:
			case 63:
			{
				thesimspool.allocate( (short) 17, 7, 0, 5, this );
				Sprite.setupList( this );
				break;
			}

			case 18:
			{
				thesimspool.allocate( (short) 18, 19, 0, 7, this );
				Sprite.setupMenu( this );
				break;
			}

			case 19:
			{
				// Slot 3 gets an empty ByteString, and shortValues[1] is written after
				// GameCanvas.markDirty, so it ends at 1 whatever markDirty stored.
				thesimspool.allocate( (short) 19, 6, 3, 1, this );
				GameCanvas.markDirty( this );
				phase = 0;
				objectSlots[ 3 ] = new ByteString();
				shortValues[ 1 ] = 1;
				break;
			}

			case 20:
			{
				thesimspool.allocate( (short) 20, 7, 0, 5, this );
				Sprite.setupList( this );
				// Types 20, 92 and 93 are lists like type 17 but set intValues[4] to 1 after
				// Sprite.setupList, so that value is final.
				intValues[ 4 ] = 1;
				break;
			}

			case 21:
			{
				thesimspool.allocate( (short) 21, 0, 0, 0, this );
				break;
			}

			case 22:
			{
				thesimspool.allocate( (short) 22, 0, 0, 1, this );
				bits = 1;
				level = 1;
				active = 1;
				intValues[ 0 ] = 0;
				break;
			}

			case 24:
			{
				thesimspool.allocate( (short) 24, 2, 0, 1, this );
				level = 255;
				break;
			}

			case 25:
			{
				thesimspool.allocate( (short) 25, 21, 0, 9, this );
				GameCanvas.setMode( 1, this );
				break;
			}

			case 26:
			{
				thesimspool.allocate( (short) 26, 0, 0, 0, this );
				break;
			}

			case 27:
			{
				thesimspool.allocate( (short) 27, 3, 0, 0, this );
				objectSlots[ 2 ] = null;
				objectSlots[ 0 ] = null;
				break;
			}

			case 28:
			{
				thesimspool.allocate( (short) 28, 2, 0, 2, this );
				// Engine.resetState runs before the two int writes, so the constants below are
				// what intValues[0] and [1] end with.
				Engine.resetState( this );
				intValues[ 1 ] = -2;
				intValues[ 0 ] = 1933371;
				break;
			}

			case 29:
			{
				thesimspool.allocate( (short) 29, 21, 0, 9, this );
				GameCanvas.setMode( 1, this );
				break;
			}

			case 30:
			case 34:
			case 144:
			{
				// The (int, int) constructor with code 30 and the boolean constructor's default
				// type 34 build different, wider layouts than this shared type 144.
				thesimspool.allocate( (short) 144, 21, 0, 9, this );
				GameCanvas.setMode( 1, this );
				break;
			}

			case 31:
			{
				thesimspool.allocate( (short) 31, 0, 0, 1, this );
				active = 1;
				break;
			}

			case 32:
			{
				// Order matters: the type-183 child sizes its arrays from thesimspool.slotCount,
				// levelFor then reads this entity, and this is stored into
				// thesimspool.current.objectSlots[3] before slot 1 is filled; current must be
				// non-null or this throws NullPointerException.
				thesimspool.allocate( (short) 32, 2, 0, 0, this );
				objectSlots[ 1 ] = null;
				bits = 255;
				objectSlots[ 0 ] = new SimEntity( 183 );
				level = thesimspool.levelFor( this );
				thesimspool.current.objectSlots[ 3 ] = this;
				// A one-element array of type-110 entities, each holding its own type-24 child
				// with level 255.
				SimEntity[] entries = new SimEntity[ 1 ];
				for ( int i = 0; i < 1; i++ )
				{
					entries[ i ] = new SimEntity( 110 );
				}
				objectSlots[ 1 ] = entries;
				break;
			}

			case 33:
			{
				thesimspool.allocate( (short) 33, 5, 0, 0, this );
				// Types 33 and 54 both go through ByteString.setupText with 5 object slots.
				ByteString.setupText( this );
				break;
			}

			case 36:
			{
				thesimspool.allocate( (short) 36, 0, 0, 0, this );
				break;
			}

			case 37:
			{
				thesimspool.allocate( (short) 37, 1, 0, 0, this );
				thesimspool.attach( this );
				break;
			}

			case 38:
			{
				thesimspool.allocate( (short) 38, 3, 0, 0, this );
				thesimspool.attach( this );
				break;
			}

			case 39:
			{
				thesimspool.allocate( (short) 39, 5, 0, 0, this );
				// The type-113 child gets a back-reference to this entity in its slot 4; type 113
				// allocates 5 object slots, so that index exists. Type 97 does the same with its
				// slot-0 child.
				objectSlots[ 4 ] = new SimEntity( 113 );
				( ( SimEntity ) objectSlots[ 4 ] ).objectSlots[ 4 ] = this;
				break;
			}

			case 40:
			{
				thesimspool.allocate( (short) 40, 3, 0, 1, this );
				// Slot 1 receives 20 type-124 children, each owning a type-147 child with three
				// zeroed ints, while slots 0 and 2 stay as arrays of nulls.
				objectSlots[ 1 ] = new SimEntity[ 20 ];
				objectSlots[ 2 ] = new SimEntity[ 4 ];
				objectSlots[ 0 ] = new SimEntity[ 20 ];
				for ( int i = 0; i < 20; i++ )
				{
					( ( SimEntity[] ) objectSlots[ 1 ] )[ i ] = new SimEntity( 124 );
				}
				break;
			}

			case 41:
			{
				thesimspool.allocate( (short) 41, 9, 0, 1, this );
				// Two short tables of two rows each, every row left null by the loops below.
				objectSlots[ 8 ] = new short[ 2 ][];
				objectSlots[ 7 ] = new short[ 2 ][];
				intValues[ 0 ] = 0;
				for ( int i = 0; i < ( ( short[][] ) objectSlots[ 8 ] ).length; i++ )
				{
					( ( short[][] ) objectSlots[ 8 ] )[ i ] = null;
				}
				for ( int i = 0; i < ( ( short[][] ) objectSlots[ 7 ] ).length; i++ )
				{
					( ( short[][] ) objectSlots[ 7 ] )[ i ] = null;
				}
				break;
			}

			case 42:
			case 90:
			case 129:
			{
				// Codes 42, 90 and 129 all give menu type 129; a type-42 entity comes only from
				// the boolean constructor and a type-90 one only from the (int, int) default.
				thesimspool.allocate( (short) 129, 18, 0, 7, this );
				Sprite.setupMenu( this );
				break;
			}

			case 43:
			{
				// Types 43 and 127 both go through GameCanvas.initialize with 6 short and 2 int
				// slots; type 127 has one more object slot, used for its type-149 child.
				thesimspool.allocate( (short) 43, 9, 6, 2, this );
				GameCanvas.initialize( this );
				break;
			}

			case 44:
			{
				thesimspool.allocate( (short) 44, 3, 0, 0, this );
				GameCanvas.markDirty( this );
				objectSlots[ 2 ] = new short[ 3 ];
				break;
			}

			case 45:
			{
				thesimspool.allocate( (short) 45, 1, 0, 2, this );
				intValues[ 0 ] = 64;
				break;
			}

			case 47:
			{
				thesimspool.allocate( (short) 47, 2, 0, 1, this );
				break;
			}

			case 48:
			{
				thesimspool.allocate( (short) 48, 2, 0, 0, this );
				break;
			}

			case 49:
			{
				thesimspool.allocate( (short) 49, 5, 6, 0, this );
				GameCanvas.markDirty( this );
				// index and shortValues[4] both start at -1, written after markDirty.
				index = -1;
				shortValues[ 4 ] = -1;
				break;
			}

			case 50:
			case 146:
			case 166:
			{
				// Codes 50, 146 and 166 give the bare type 146; type 50 comes from the ByteString
				// constructor and type 166 from the (ByteString, byte, int) one.
				thesimspool.allocate( (short) 146, 0, 0, 0, this );
				break;
			}

			case 51:
			{
				thesimspool.allocate( (short) 51, 0, 0, 1, this );
				intValues[ 0 ] = 2;
				break;
			}

			case 53:
			{
				thesimspool.allocate( (short) 53, 1, 0, 2, this );
				intValues[ 0 ] = 0;
				intValues[ 1 ] = -1;
				// Nests a full type-6 entity, so each type 53 also builds that type's type-193
				// child and runs Engine.prepare.
				objectSlots[ 0 ] = new SimEntity( 6 );
				break;
			}

			case 54:
			{
				thesimspool.allocate( (short) 54, 5, 0, 1, this );
				ByteString.setupText( this );
				// resolveMoreGames runs after setupText on the same entity, and its result becomes
				// intValues[0].
				intValues[ 0 ] = ByteString.resolveMoreGames( this );
				break;
			}

			case 55:
			{
				thesimspool.allocate( (short) 55, 0, 0, 0, this );
				break;
			}

			case 58:
			{
				thesimspool.allocate( (short) 58, 2, 0, 0, this );
				break;
			}

			case 59:
			{
				thesimspool.allocate( (short) 59, 2, 0, 0, this );
				// Both records share one prefix built from "a", then each combines it with
				// ByteString(1) or ByteString(2) and calls GameCanvas.createRecords separately, so
				// each gets the result of its own call.
				ByteString prefix = new ByteString( Engine.append( Engine.toByteString( "a" ).bytes, new ByteString() ) );
				// Goes to the private constructor, which stores the fixed 4 in the record's
				// intValues[0].
				objectSlots[ 0 ] = new SimEntity( Engine.append( new ByteString( 1 ).bytes, prefix ), GameCanvas.createRecords( this ), 4, 139 );
				objectSlots[ 1 ] = new SimEntity( Engine.append( new ByteString( 2 ).bytes, prefix ), GameCanvas.createRecords( this ), 4, 139 );
				break;
			}

			case 60:
			{
				thesimspool.allocate( (short) 60, 1, 0, 0, this );
				break;
			}

			case 62:
			{
				// Types 62, 65, 156, 173, 180 and 185 share this layout: one object slot left
				// null, three ints, and 17 in intValues[1].
				thesimspool.allocate( (short) 62, 1, 0, 3, this );
				objectSlots[ 0 ] = null;
				intValues[ 1 ] = 17;
				break;
			}

			case 64:
			{
				thesimspool.allocate( (short) 64, 0, 0, 0, this );
				break;
			}

			case 65:
			{
				thesimspool.allocate( (short) 65, 1, 0, 3, this );
				objectSlots[ 0 ] = null;
				intValues[ 1 ] = 17;
				break;
			}

			case 66:
			{
				thesimspool.allocate( (short) 66, 2, 0, 1, this );
				Engine.resetState( this );
				break;
			}

			case 68:
			{
				thesimspool.allocate( (short) 68, 22, 0, 9, this );
				GameCanvas.setMode( 1, this );
				break;
			}

			case 70:
			{
				thesimspool.allocate( (short) 70, 9, 7, 3, this );
				GameCanvas.markDirty( this );
				index = -1;
				// The 95-entry boolean array, the empty ByteString in slot 7 and index -1 are all
				// in place before thesimspool.link sees the entity.
				objectSlots[ 4 ] = new boolean[ 95 ];
				objectSlots[ 7 ] = new ByteString();
				thesimspool.link( this );
				break;
			}

			case 73:
			{
				thesimspool.allocate( (short) 73, 0, 0, 0, this );
				break;
			}

			case 74:
			{
				thesimspool.allocate( (short) 74, 0, 0, 1, this );
				active = 1;
				break;
			}

			case 75:
			{
				thesimspool.allocate( (short) 75, 6, 0, 0, this );
				objectSlots[ 4 ] = new SimEntity[ 2 ];
				objectSlots[ 5 ] = new SimEntity[ 6 ];
				objectSlots[ 0 ] = new SimEntity( 89 );
				for ( int i = 0; i < ( ( SimEntity[] ) objectSlots[ 4 ] ).length; i++ )
				{
					( ( SimEntity[] ) objectSlots[ 4 ] )[ i ] = null;
				}
				for ( int i = 0; i < ( ( SimEntity[] ) objectSlots[ 5 ] ).length; i++ )
				{
					( ( SimEntity[] ) objectSlots[ 5 ] )[ i ] = null;
				}
				// Four separate type-130 entities go to slots 1 and 3 and both entries of slot 4,
				// while slot 5's six entries stay null; slot 0 holds a type-89 buffer built with 0
				// and 32.
				objectSlots[ 1 ] = new SimEntity( 130 );
				objectSlots[ 3 ] = new SimEntity( 130 );
				for ( int i = 0; i < 2; i++ )
				{
					( ( SimEntity[] ) objectSlots[ 4 ] )[ i ] = new SimEntity( 130 );
				}
				break;
			}

			case 76:
			{
				thesimspool.allocate( (short) 76, 1, 0, 0, this );
				break;
			}

			case 78:
			{
				thesimspool.allocate( (short) 78, 19, 0, 13, this );
				Sprite.setupMenu( this );
				break;
			}

			case 79:
			{
				thesimspool.allocate( (short) 79, 2, 0, 1, this );
				ByteString.setupEditor( this );
				break;
			}

			case 80:
			{
				thesimspool.allocate( (short) 80, 5, 1, 1, this );
				GameCanvas.markDirty( this );
				// A single-element int array in slot 4, set after markDirty.
				objectSlots[ 4 ] = new int[ 1 ];
				break;
			}

			case 81:
			{
				thesimspool.allocate( (short) 81, 0, 0, 0, this );
				break;
			}

			case 82:
			case 197:
			{
				// Codes 82 and 197 both give type 197; a type-82 entity is built only by the
				// (SimEntity, int, int) constructor.
				thesimspool.allocate( (short) 197, 1, 0, 1, this );
				intValues[ 0 ] = -1;
				break;
			}

			case 84:
			{
				thesimspool.allocate( (short) 84, 0, 0, 0, this );
				break;
			}

			case 85:
			{
				thesimspool.allocate( (short) 85, 0, 0, 1, this );
				active = 1;
				break;
			}

			case 86:
			{
				thesimspool.allocate( (short) 86, 0, 0, 0, this );
				break;
			}

			case 87:
			{
				thesimspool.allocate( (short) 87, 0, 0, 1, this );
				intValues[ 0 ] = 0;
				break;
			}

			case 88:
			{
				thesimspool.allocate( (short) 88, 1, 0, 0, this );
				// Two ints zeroed by the loop; type 130 and the boolean constructor's default type
				// 34 nest this type.
				objectSlots[ 0 ] = new int[ 2 ];
				for ( int i = 0; i < ( ( int[] ) objectSlots[ 0 ] ).length; i++ )
				{
					( ( int[] ) objectSlots[ 0 ] )[ i ] = 0;
				}
				break;
			}

			case 89:
			{
				thesimspool.allocate( (short) 89, 1, 0, 0, this );
				Sprite.initBuffer( 0, 32, this );
				break;
			}

			case 91:
			case 168:
			{
				// Codes 91 and 168 give the bare type 168; type 91 with parent links comes from
				// the (SimEntity, int) constructor.
				thesimspool.allocate( (short) 168, 0, 0, 0, this );
				break;
			}

			case 92:
			{
				thesimspool.allocate( (short) 92, 7, 0, 6, this );
				Sprite.setupList( this );
				intValues[ 4 ] = 1;
				break;
			}

			case 93:
			{
				thesimspool.allocate( (short) 93, 7, 0, 6, this );
				Sprite.setupList( this );
				intValues[ 4 ] = 1;
				break;
			}

			case 94:
			{
				thesimspool.allocate( (short) 94, 0, 0, 1, this );
				active = 1;
				break;
			}

			case 95:
			{
				thesimspool.allocate( (short) 95, 4, 0, 0, this );
				// Eight child references and eight ints, all cleared by the two loops.
				objectSlots[ 2 ] = new SimEntity[ 8 ];
				objectSlots[ 3 ] = new int[ 8 ];
				for ( int i = 0; i < ( ( SimEntity[] ) objectSlots[ 2 ] ).length; i++ )
				{
					( ( SimEntity[] ) objectSlots[ 2 ] )[ i ] = null;
				}
				for ( int i = 0; i < ( ( int[] ) objectSlots[ 3 ] ).length; i++ )
				{
					( ( int[] ) objectSlots[ 3 ] )[ i ] = 0;
				}
				break;
			}

			case 97:
			{
				thesimspool.allocate( (short) 97, 2, 0, 5, this );
				objectSlots[ 1 ] = null;
				intValues[ 0 ] = 0;
				objectSlots[ 0 ] = new SimEntity( 113 );
				( ( SimEntity ) objectSlots[ 0 ] ).objectSlots[ 4 ] = this;
				// Slot 1 is nulled early and only set to this 13-int array after the type-113
				// child is linked back.
				objectSlots[ 1 ] = new int[ 13 ];
				break;
			}

			case 98:
			{
				thesimspool.allocate( (short) 98, 2, 0, 0, this );
				break;
			}

			case 100:
			{
				// index, intValues[2] and intValues[3] start at -1 and shortValues[3] at 1;
				// shortValues[1] is written twice and ends at 0.
				thesimspool.allocate( (short) 100, 8, 4, 4, this );
				GameCanvas.markDirty( this );
				index = -1;
				shortValues[ 1 ] = 1;
				intValues[ 2 ] = -1;
				intValues[ 3 ] = -1;
				shortValues[ 3 ] = 1;
				shortValues[ 1 ] = 0;
				break;
			}

			case 102:
			{
				thesimspool.allocate( (short) 102, 0, 0, 0, this );
				break;
			}

			case 103:
			{
				thesimspool.allocate( (short) 103, 1, 0, 2, this );
				objectSlots[ 0 ] = null;
				intValues[ 0 ] = 32;
				break;
			}

			case 104:
			{
				thesimspool.allocate( (short) 104, 2, 0, 0, this );
				objectSlots[ 1 ] = new SimEntity( 58 );
				// Slot 0 shares the first entry of the SimEntity array in slot 1 of
				// ByteString.getDefault() instead of creating an entity, so that array must have
				// at least one entry.
				objectSlots[ 0 ] = ( ( SimEntity[] ) ByteString.getDefault().objectSlots[ 1 ] )[ 0 ];
				toggle = 1;
				// Sprite.selected() is evaluated first and its result handed back to Sprite.select
				// along with true.
				Sprite.select( true, Sprite.selected() );
				break;
			}

			case 105:
			{
				thesimspool.allocate( (short) 105, 19, 0, 12, this );
				Sprite.setupScreen( this );
				break;
			}

			case 107:
			{
				thesimspool.allocate( (short) 107, 5, 0, 6, this );
				active = 0;
				break;
			}

			case 108:
			{
				thesimspool.allocate( (short) 108, 0, 0, 0, this );
				break;
			}

			case 110:
			{
				thesimspool.allocate( (short) 110, 1, 0, 0, this );
				// Each type 110 owns a type-24 child, which has two object slots and level 255.
				objectSlots[ 0 ] = new SimEntity( 24 );
				break;
			}

			case 111:
			{
				thesimspool.allocate( (short) 111, 0, 0, 1, this );
				active = 1;
				break;
			}

			case 113:
			{
				thesimspool.allocate( (short) 113, 5, 1, 0, this );
				GameCanvas.markDirty( this );
				index = -1;
				break;
			}

			case 115:
			{
				thesimspool.allocate( (short) 115, 0, 0, 0, this );
				break;
			}

			case 117:
			{
				thesimspool.allocate( (short) 117, 2, 0, 4, this );
				// Types 117 and 195 share this layout and Sprite.setupCell; type 72 builds 79
				// type-195 cells.
				Sprite.setupCell( this );
				break;
			}

			case 118:
			{
				thesimspool.allocate( (short) 118, 0, 0, 0, this );
				break;
			}

			case 122:
			{
				thesimspool.allocate( (short) 122, 4, 0, 0, this );
				// Sixteen ByteString references, each cleared to null.
				objectSlots[ 0 ] = new ByteString[ 16 ];
				for ( int i = 0; i < ( ( ByteString[] ) objectSlots[ 0 ] ).length; i++ )
				{
					( ( ByteString[] ) objectSlots[ 0 ] )[ i ] = null;
				}
				break;
			}

			case 124:
			{
				thesimspool.allocate( (short) 124, 3, 0, 1, this );
				intValues[ 0 ] = 0;
				// Each type 124 starts its int at 0 and owns a type-147 child with three zeroed
				// ints.
				objectSlots[ 0 ] = new SimEntity( 147 );
				break;
			}

			case 125:
			{
				thesimspool.allocate( (short) 125, 2, 0, 0, this );
				break;
			}

			case 126:
			{
				thesimspool.allocate( (short) 126, 19, 0, 9, this );
				GameCanvas.setMode( 1, this );
				break;
			}

			case 127:
			{
				thesimspool.allocate( (short) 127, 10, 6, 2, this );
				GameCanvas.initialize( this );
				// The type-149 child is linked into the pool before this entity registers itself,
				// so register runs with slot 9 already linked.
				objectSlots[ 9 ] = new SimEntity( 149 );
				thesimspool.link( ( SimEntity ) objectSlots[ 9 ] );
				thesimspool.register( this );
				break;
			}

			case 130:
			{
				thesimspool.allocate( (short) 130, 5, 0, 8, this );
				// Four booleans, four ints, 6 in intValues[0], a type-88 child and an empty
				// ByteString are all set before Sprite.setupSlot runs.
				objectSlots[ 0 ] = new boolean[ 4 ];
				objectSlots[ 4 ] = new int[ 4 ];
				intValues[ 0 ] = 6;
				objectSlots[ 2 ] = new SimEntity( 88 );
				objectSlots[ 3 ] = new ByteString();
				Sprite.setupSlot( this );
				break;
			}

			case 132:
			{
				thesimspool.allocate( (short) 132, 0, 0, 0, this );
				break;
			}

			case 133:
			{
				thesimspool.allocate( (short) 133, 0, 0, 1, this );
				active = 1;
				break;
			}

			case 134:
			{
				thesimspool.allocate( (short) 134, 0, 0, 2, this );
				intValues[ 1 ] = 0;
				state = 0;
				intValues[ 0 ] = 0;
				// These six calls write into the root entity, which Engine.getRoot is asked for
				// afresh each time; this entity's own ints and state are only zeroed.
				Engine.setValue( 7, 5, Engine.getRoot() );
				Engine.setValue( 13, 5, Engine.getRoot() );
				Engine.setValue( 9, 6, Engine.getRoot() );
				Engine.setValue( 10, 6, Engine.getRoot() );
				Engine.setValue( 14, 6, Engine.getRoot() );
				Engine.setValue( 31, 5, Engine.getRoot() );
				break;
			}

			case 135:
			{
				thesimspool.allocate( (short) 135, 0, 0, 1, this );
				active = 1;
				break;
			}

			case 136:
			{
				thesimspool.allocate( (short) 136, 19, 0, 9, this );
				GameCanvas.setMode( 1, this );
				break;
			}

			case 137:
			{
				thesimspool.allocate( (short) 137, 0, 0, 0, this );
				break;
			}

			case 138:
			{
				thesimspool.allocate( (short) 138, 0, 0, 0, this );
				break;
			}

			case 140:
			{
				thesimspool.allocate( (short) 140, 3, 0, 0, this );
				objectSlots[ 1 ] = null;
				objectSlots[ 2 ] = null;
				// The type-161 child goes through the ByteString constructor, which stores the
				// name and calls Engine.load during construction.
				objectSlots[ 0 ] = new SimEntity( Engine.append( Engine.toByteString( "gamelib" ).bytes, new ByteString() ), 161 );
				objectSlots[ 1 ] = new SimEntity[ 64 ];
				objectSlots[ 2 ] = new int[ 64 ];
				break;
			}

			case 141:
			{
				thesimspool.allocate( (short) 141, 19, 0, 9, this );
				GameCanvas.setMode( 1, this );
				break;
			}

			case 142:
			{
				thesimspool.allocate( (short) 142, 0, 0, 0, this );
				break;
			}

			case 143:
			{
				thesimspool.allocate( (short) 143, 0, 0, 1, this );
				active = 1;
				break;
			}

			case 145:
			{
				thesimspool.allocate( (short) 145, 1, 0, 0, this );
				objectSlots[ 0 ] = new SimEntity( 148 );
				break;
			}

			case 147:
			{
				thesimspool.allocate( (short) 147, 0, 0, 3, this );
				intValues[ 0 ] = 0;
				intValues[ 1 ] = 0;
				intValues[ 2 ] = 0;
				break;
			}

			case 148:
			{
				thesimspool.allocate( (short) 148, 0, 0, 0, this );
				break;
			}

			case 149:
			{
				thesimspool.allocate( (short) 149, 20, 0, 0, this );
				break;
			}

			case 150:
			{
				thesimspool.allocate( (short) 150, 0, 0, 1, this );
				intValues[ 0 ] = 0;
				break;
			}

			case 151:
			case 194:
			case 205:
			{
				// Codes 151, 194 and 205 give a type-151 actor here; the wider types 194 and 205
				// come from the (SimEntity, int) constructor.
				thesimspool.allocate( (short) 151, 5, 1, 0, this );
				Sprite.setupActor( this );
				break;
			}

			case 153:
			{
				thesimspool.allocate( (short) 153, 0, 0, 4, this );
				intValues[ 0 ] = 0;
				intValues[ 1 ] = 0;
				intValues[ 2 ] = 0;
				intValues[ 3 ] = 0;
				break;
			}

			case 154:
			{
				thesimspool.allocate( (short) 154, 3, 1, 0, this );
				GameCanvas.markDirty( this );
				break;
			}

			case 155:
			{
				thesimspool.allocate( (short) 155, 0, 0, 0, this );
				break;
			}

			case 156:
			{
				thesimspool.allocate( (short) 156, 1, 0, 3, this );
				objectSlots[ 0 ] = null;
				intValues[ 1 ] = 17;
				break;
			}

			case 157:
			{
				thesimspool.allocate( (short) 157, 1, 0, 0, this );
				break;
			}

			case 159:
			{
				thesimspool.allocate( (short) 159, 3, 0, 0, this );
				// Slot 1 gets a java.lang.String, not a ByteString, and slot 0 a type-76 child.
				objectSlots[ 1 ] = new String();
				objectSlots[ 0 ] = new SimEntity( 76 );
				break;
			}

			case 162:
			{
				thesimspool.allocate( (short) 162, 3, 0, 0, this );
				active = 0;
				break;
			}

			case 164:
			{
				thesimspool.allocate( (short) 164, 0, 0, 0, this );
				break;
			}

			case 165:
			{
				thesimspool.allocate( (short) 165, 0, 0, 0, this );
				break;
			}

			case 167:
			{
				thesimspool.allocate( (short) 167, 1, 0, 3, this );
				// intValues[1] starts at 65536 and slot 0 at an empty Vector that grows by 32.
				intValues[ 1 ] = 65536;
				intValues[ 0 ] = 0;
				objectSlots[ 0 ] = new Vector( 0, 32 );
				break;
			}

			case 171:
			{
				thesimspool.allocate( (short) 171, 0, 0, 12, this );
				intValues[ 0 ] = 0;
				intValues[ 4 ] = 0;
				intValues[ 8 ] = 0;
				intValues[ 1 ] = 0;
				intValues[ 5 ] = 0;
				intValues[ 9 ] = 0;
				intValues[ 2 ] = 0;
				intValues[ 6 ] = 0;
				intValues[ 10 ] = 0;
				intValues[ 3 ] = 0;
				intValues[ 7 ] = 0;
				intValues[ 11 ] = 0;
				break;
			}

			case 172:
			{
				// Same layout and setup as type 113.
				thesimspool.allocate( (short) 172, 5, 1, 0, this );
				GameCanvas.markDirty( this );
				index = -1;
				break;
			}

			case 173:
			{
				thesimspool.allocate( (short) 173, 1, 0, 3, this );
				objectSlots[ 0 ] = null;
				intValues[ 1 ] = 17;
				break;
			}

			case 175:
			{
				thesimspool.allocate( (short) 175, 19, 0, 9, this );
				GameCanvas.setMode( 1, this );
				break;
			}

			case 176:
			{
				thesimspool.allocate( (short) 176, 8, 3, 2, this );
				GameCanvas.markDirty( this );
				index = -1;
				shortValues[ 1 ] = 1;
				break;
			}

			case 177:
			{
				thesimspool.allocate( (short) 177, 3, 0, 1, this );
				ByteString.setupEditor( this );
				break;
			}

			case 178:
			{
				thesimspool.allocate( (short) 178, 0, 0, 1, this );
				active = 1;
				break;
			}

			case 179:
			{
				thesimspool.allocate( (short) 179, 1, 0, 0, this );
				// The type-159 child in turn owns a type-76 child.
				objectSlots[ 0 ] = new SimEntity( 159 );
				break;
			}

			case 180:
			{
				thesimspool.allocate( (short) 180, 1, 0, 3, this );
				objectSlots[ 0 ] = null;
				intValues[ 1 ] = 17;
				break;
			}

			case 182:
			{
				thesimspool.allocate( (short) 182, 0, 0, 0, this );
				break;
			}

			case 183:
			{
				thesimspool.allocate( (short) 183, 2, 0, 1, this );
				// Both arrays take their length from thesimspool.slotCount at this moment; later
				// changes to slotCount do not resize them. Zero gives empty arrays and a negative
				// count throws NegativeArraySizeException.
				objectSlots[ 0 ] = new SimEntity[ thesimspool.slotCount ];
				objectSlots[ 1 ] = new int[ thesimspool.slotCount ];
				break;
			}

			case 184:
			{
				thesimspool.allocate( (short) 184, 19, 0, 9, this );
				GameCanvas.setMode( 1, this );
				break;
			}

			case 185:
			{
				thesimspool.allocate( (short) 185, 1, 0, 3, this );
				objectSlots[ 0 ] = null;
				intValues[ 1 ] = 17;
				break;
			}

			case 186:
			{
				thesimspool.allocate( (short) 186, 0, 0, 0, this );
				break;
			}

			case 187:
			{
				thesimspool.allocate( (short) 187, 2, 0, 0, this );
				break;
			}

			case 188:
			{
				thesimspool.allocate( (short) 188, 1, 0, 0, this );
				// Types 188 and 191 each hold one empty ByteString in slot 0.
				objectSlots[ 0 ] = new ByteString();
				break;
			}

			case 190:
			{
				thesimspool.allocate( (short) 190, 0, 0, 3, this );
				active = 1;
				break;
			}

			case 191:
			{
				thesimspool.allocate( (short) 191, 1, 0, 0, this );
				objectSlots[ 0 ] = new ByteString();
				break;
			}

			case 193:
			{
				thesimspool.allocate( (short) 193, 1, 0, 7, this );
				// 76677 times 76677 is 5,879,362,329, beyond the int range, so the product is
				// formed as a long; shifting right by 16 divides by 65536 and drops the remainder,
				// storing 89711.
				intValues[ 0 ] = ( int ) ( ( long ) 76677 * 76677 >> 16 );
				intValues[ 2 ] = 321;
				intValues[ 1 ] = 792;
				intValues[ 3 ] = 0;
				intValues[ 4 ] = 0;
				// Types 72, 109, 193, 199, 200 and 203 call thesimspool.complete as their last
				// step, after every slot they set is filled.
				thesimspool.complete( this );
				break;
			}

			case 195:
			{
				thesimspool.allocate( (short) 195, 2, 0, 4, this );
				Sprite.setupCell( this );
				break;
			}

			case 196:
			{
				thesimspool.allocate( (short) 196, 0, 0, 0, this );
				break;
			}

			case 198:
			{
				thesimspool.allocate( (short) 198, 19, 0, 7, this );
				Sprite.setupMenu( this );
				break;
			}

			case 199:
			{
				thesimspool.allocate( (short) 199, 1, 0, 0, this );
				// Each of the 16 starting entries is a type-2 entity holding -1.
				SimEntity[] entries = new SimEntity[ 16 ];
				for ( int i = 0; i < 16; i++ )
				{
					entries[ i ] = new SimEntity( 2 );
				}
				// Every slot is then replaced by a type-2 entity from the (int, int) constructor
				// holding its first argument; the values 0 to 15 each appear once, for example
				// slot 0 ends with 4, slot 8 with 15 and slot 13 with 0.
				objectSlots[ 0 ] = entries;
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 8 ] = new SimEntity( 15, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 15 ] =
					new SimEntity( 14, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 7 ] = new SimEntity( 13, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 9 ] = new SimEntity( 12, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 14 ] =
					new SimEntity( 11, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 10 ] =
					new SimEntity( 10, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 3 ] = new SimEntity( 9, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 6 ] = new SimEntity( 8, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 5 ] = new SimEntity( 7, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 4 ] = new SimEntity( 6, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 1 ] = new SimEntity( 5, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 0 ] = new SimEntity( 4, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 2 ] = new SimEntity( 3, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 12 ] =
					new SimEntity( 2, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 11 ] =
					new SimEntity( 1, 2 );
				( ( SimEntity[] ) objectSlots[ 0 ] )[ 13 ] =
					new SimEntity( 0, 2 );
				thesimspool.complete( this );
				break;
			}

			case 200:
			{
				thesimspool.allocate( (short) 200, 9, 0, 1, this );
				// Eight 3-int arrays, a 3 by 3 int matrix in slot 8 and a 12-int array in slot 0,
				// all created before thesimspool.complete.
				objectSlots[ 2 ] = new int[ 3 ];
				objectSlots[ 1 ] = new int[ 3 ];
				objectSlots[ 3 ] = new int[ 3 ];
				objectSlots[ 5 ] = new int[ 3 ];
				objectSlots[ 6 ] = new int[ 3 ];
				objectSlots[ 4 ] = new int[ 3 ];
				objectSlots[ 8 ] = new int[ 3 ][ 3 ];
				objectSlots[ 7 ] = new int[ 3 ];
				objectSlots[ 0 ] = new int[ 12 ];
				thesimspool.complete( this );
				break;
			}

			case 201:
			{
				thesimspool.allocate( (short) 201, 0, 0, 1, this );
				active = 1;
				break;
			}

			case 202:
			{
				thesimspool.allocate( (short) 202, 19, 0, 9, this );
				GameCanvas.setMode( 0, this );
				break;
			}

			case 203:
			{
				thesimspool.allocate( (short) 203, 4, 0, 8, this );
				bits = 1;
				intValues[ 6 ] = Sprite.computeScale( 16, 0 );
				// 4611686018427387904 is 2^62; dividing by the scale and shifting right 30 leaves
				// about 2^32 over the scale, so a scale of 65536 gives 2^46 >> 30 = 65536. A zero
				// scale throws ArithmeticException.
				intValues[ 7 ] = ( int ) ( 4611686018427387904L / Sprite.computeScale( 16, 0 ) >> 30 );
				intValues[ 0 ] = 0;
				intValues[ 3 ] = 0;
				// Slots 0 to 2 get type-153 entities with four zeroed ints and slot 3 a type-147
				// with three.
				objectSlots[ 1 ] = new SimEntity( 153 );
				objectSlots[ 2 ] = new SimEntity( 153 );
				objectSlots[ 0 ] = new SimEntity( 153 );
				objectSlots[ 3 ] = new SimEntity( 147 );
				intValues[ 4 ] = 0;
				intValues[ 5 ] = 0;
				intValues[ 2 ] = 0;
				intValues[ 1 ] = 0;
				thesimspool.complete( this );
				break;
			}

			case 206:
			{
				thesimspool.allocate( (short) 206, 19, 0, 7, this );
				Sprite.setupMenu( this );
				break;
			}

			case 207:
			{
				thesimspool.allocate( (short) 207, 10, 5, 7, this );
				// Same layout as the boolean constructor with code 207, but this form always
				// passes true to configure.
				thesimspool.configure( true, this );
				break;
			}

			case 208:
			{
				thesimspool.allocate( (short) 208, 2, 0, 0, this );
				GameCanvas.markDirty( this );
				break;
			}

			case 209:
			{
				thesimspool.allocate( (short) 209, 0, 0, 1, this );
				active = 1;
				break;
			}

			default:
			{
				// Any code without a case gives type 101 with index -1, set after markDirty.
				thesimspool.allocate( (short) 101, 4, 1, 0, this );
				GameCanvas.markDirty( this );
				index = -1;
			}
		}
	}// SimEntity( int )


	public SimEntity ( int mode, int code )
	{
		// mode is carried into the chosen type, passed to an Engine helper, stored as an int, or
		// used as an array length; any code without a case gives type 90.
		switch ( code )
		{
			case 72:
			{
				thesimspool.allocate( (short) 72, 9, 0, 3, this );
				Engine.initSized( mode, this );
				// Builds 78 type-195 cells plus one more in slot 3 and two Sprite(18, 0) objects;
				// Engine.initSized runs before these slots are set and thesimspool.complete after
				// all of them.
				SimEntity[] cells = new SimEntity[ 78 ];
				for ( int i = 0; i < 78; i++ )
				{
					cells[ i ] = new SimEntity( 195 );
				}
				objectSlots[ 4 ] = cells;
				intValues[ 2 ] = 1;
				objectSlots[ 5 ] = new Sprite( 18, 0 );
				objectSlots[ 6 ] = new Sprite( 18, 0 );
				objectSlots[ 3 ] = new SimEntity( 195 );
				thesimspool.complete( this );
				break;
			}

			case 57:
			{
				thesimspool.allocate( (short) 57, 6, 2, 1, this );
				// Type 57 hands mode to Engine.initIndexed with 6 object, 2 short and 1 int slot.
				Engine.initIndexed( mode, this );
				break;
			}

			case 30:
			{
				// Type 30 here has 29 object and 14 int slots, unlike the shared type 144 that the
				// one-argument code 30 gives.
				thesimspool.allocate( (short) 30, 29, 0, 14, this );
				GameCanvas.setMode( 1, this );
				objectSlots[ 25 ] = new SimEntity[ 5 ];
				// intValues[13] keeps mode, while intValues[10] and [11] start at -1.
				intValues[ 13 ] = mode;
				intValues[ 10 ] = -1;
				intValues[ 11 ] = -1;
				break;
			}

			case 174:
			{
				thesimspool.allocate( (short) 174, 2, 0, 2, this );
				Engine.initSized( mode, this );
				break;
			}

			case 163:
			{
				thesimspool.allocate( (short) 163, 1, 0, 2, this );
				objectSlots[ 0 ] = null;
				// OR's mode into the low bits over the fixed 0x5000000, so mode 256 gives
				// 0x5000100; a mode below 0x1000000 keeps clear of the fixed bits.
				intValues[ 1 ] = 0x5000000 | mode;
				// Uses mode as the array length: 0 gives an empty array and a negative mode throws
				// NegativeArraySizeException.
				objectSlots[ 0 ] = new byte[ mode ];
				break;
			}

			case 2:
			{
				thesimspool.allocate( (short) 2, 0, 0, 1, this );
				intValues[ 0 ] = mode;
				break;
			}

			case 147:
			{
				thesimspool.allocate( (short) 147, 0, 0, 3, this );
				// All three ints take mode; new SimEntity(0, 147) is the form several branches use
				// for a zeroed type 147.
				intValues[ 0 ] = mode;
				intValues[ 1 ] = mode;
				intValues[ 2 ] = mode;
				break;
			}

			case 213:
			{
				// setupGroup runs last, after the three-, two- and ten-entry child arrays exist
				// with null entries.
				thesimspool.allocate( (short) 213, 10, 3, 1, this );
				Engine.initIndexed( mode, this );
				objectSlots[ 7 ] = new SimEntity[ 3 ];
				objectSlots[ 8 ] = new SimEntity[ 2 ];
				objectSlots[ 6 ] = new SimEntity[ 10 ];
				thesimspool.setupGroup( this );
				break;
			}

			default:
			{
				// Passes mode straight to GameCanvas.setMode, where the fixed-type branches pass 0
				// or 1.
				thesimspool.allocate( (short) 90, 19, 0, 9, this );
				GameCanvas.setMode( mode, this );
			}
		}
	}// SimEntity( int, int )


	public SimEntity ( int[] levels, int code )
	{
		// The two branches differ only in type and object-slot count, 8 against 7; both hand
		// levels to Sprite.initWith.
		switch ( code )
		{
			case 170:
			{
				thesimspool.allocate( (short) 170, 8, 0, 4, this );
				Sprite.initWith( levels, this );
				break;
			}

			default:
			{
				thesimspool.allocate( (short) 106, 7, 0, 4, this );
				Sprite.initWith( levels, this );
			}
		}
	}// SimEntity( int[], int )


	/**
	 * Always type 147 holding the three values; code does not change the layout.
	 */
	public SimEntity ( int first, int second, int third, int code )
	{
		thesimspool.allocate( (short) 147, 0, 0, 3, this );
		intValues[ 0 ] = first;
		intValues[ 1 ] = second;
		intValues[ 2 ] = third;
	}// SimEntity( int, int, int, int )


	/**
	 * code selects the type. flag feeds configure, active, toggle or bits depending on the
	 * branch, and branch 15 ignores it.
	 */
	public SimEntity ( boolean flag, int code )
	{
		switch ( code )
		{
			case 207:
			{
				thesimspool.allocate( (short) 207, 10, 5, 7, this );
				// configure receives the caller's flag, where the one-argument code 207 always
				// passes true.
				thesimspool.configure( flag, this );
				break;
			}

			case 162:
			{
				thesimspool.allocate( (short) 162, 3, 0, 0, this );
				// Stores the flag as 1 or 0, where the one-argument code 162 always stores 0.
				active = (short) ( flag ? 1 : 0 );
				break;
			}

			case 42:
			{
				thesimspool.allocate( (short) 42, 19, 0, 9, this );
				GameCanvas.setMode( 1, this );
				// toggle is written after GameCanvas.setMode, so it ends holding the flag whatever
				// setMode left.
				toggle = (short) ( flag ? 1 : 0 );
				break;
			}

			case 15:
			{
				// Same layout and setup as the one-argument code 15.
				thesimspool.allocate( (short) 15, 22, 0, 7, this );
				Sprite.setupMenu( this );
				break;
			}

			default:
			{
				// The default is type 34 with 31 object and 13 int slots; setMode runs before the
				// containers and ints below, so those are the final values.
				thesimspool.allocate( (short) 34, 31, 0, 13, this );
				GameCanvas.setMode( 1, this );
				objectSlots[ 22 ] = new SimEntity[ 6 ];
				objectSlots[ 29 ] = new short[ 8 ][];
				objectSlots[ 30 ] = new short[ 6 ][];
				objectSlots[ 28 ] = new short[ 3 ][];
				objectSlots[ 25 ] = new SimEntity[ 8 ];
				objectSlots[ 26 ] = new SimEntity[ 6 ];
				objectSlots[ 24 ] = new SimEntity[ 3 ];
				objectSlots[ 23 ] = new SimEntity[ 2 ];
				bits = (short) ( flag ? 1 : 0 );
				intValues[ 10 ] = 3;
				intValues[ 12 ] = 0;
				intValues[ 9 ] = 0;
				intValues[ 11 ] = 0;
				// Slot 21 and each of the six entries of slot 22 get their own type-88 entity with
				// a zeroed two-int array.
				objectSlots[ 21 ] = new SimEntity( 88 );
				for ( int i = 0; i < 6; i++ )
				{
					( ( SimEntity[] ) objectSlots[ 22 ] )[ i ] = new SimEntity( 88 );
				}
			}
		}
	}// SimEntity( boolean, int )


	public SimEntity ( ByteString name, int code )
	{
		switch ( code )
		{
			case 161:
			{
				// Slot 0 gets a new ByteString built from name before Engine.load runs, so load
				// sees it in place.
				thesimspool.allocate( (short) 161, 3, 0, 1, this );
				objectSlots[ 2 ] = null;
				objectSlots[ 0 ] = new ByteString( name );
				Engine.load( this );
				break;
			}

			default:
			{
				thesimspool.allocate( (short) 50, 3, 0, 5, this );
				// Type 50 keeps a 4-byte array in slot 0 and builds a ByteString in slot 1 from
				// name before anything is opened.
				objectSlots[ 0 ] = new byte[ 4 ];
				objectSlots[ 1 ] = new ByteString();
				ByteString text = ( ByteString ) objectSlots[ 1 ];
				// 47 and 46 are the ASCII codes for '/' and '.'. The path in slot 1 is built from
				// name, a slash and a dot through Engine.append and thesimspool.assign.
				ByteString slash = thesimspool.fromChar( (byte) 47 );
				ByteString path = Engine.append( name.bytes, slash );
				thesimspool.assign( Engine.append( thesimspool.fromChar( (byte) 46 ).bytes, path ), text );
				// Engine.open runs before isAvailable is checked; when isAvailable is false the
				// ints are left as allocate set them and Sprite.begin is not called.
				Engine.open( 0, this );
				if ( thesimspool.isAvailable( this ) )
				{
					// Both 4096 values are in place only while the two readInt calls run; the
					// lines below overwrite intValues[4] and [1].
					intValues[ 1 ] = 4096;
					intValues[ 4 ] = intValues[ 1 ];
					int first = ByteString.readInt( this );
					int second = ByteString.readInt( this );
					intValues[ 2 ] = intValues[ 2 ] + 8;
					// first ends up as the smaller of the two, with 0 meaning take second. Read as
					// (first, second): (0, 500) gives 500, (800, 500) gives 500, and (300, 500) keeps
					// 300.
					if ( first == 0 || second < first )
					{
						first = second;
					}
					// intValues[4] and [3] hold the chosen first and [1] holds second, so reads of
					// (0, 500) leave 500 in all three.
					intValues[ 4 ] = first;
					intValues[ 1 ] = second;
					intValues[ 3 ] = first;
					Sprite.begin( 0, this );
				}
			}
		}
	}// SimEntity( ByteString, int )


	public SimEntity ( ByteString source, byte kind, int param )
	{
		// Type 166 comes only from here, since the one-argument code 166 gives the bare type 146;
		// initResource receives source, kind, param and true.
		thesimspool.allocate( (short) 166, 3, 0, 4, this );
		GameCanvas.initResource( source, kind, param, true, this );
	}// SimEntity( ByteString, byte, int )


	public SimEntity ( short[] values )
	{
		// Same setup as the one-argument type 177, plus slot 2.
		thesimspool.allocate( (short) 177, 3, 0, 1, this );
		ByteString.setupEditor( this );
		// Written after setupEditor, so slot 2 ends holding the caller's array itself, not a copy.
		objectSlots[ 2 ] = values;
	}// SimEntity( short[] )


	/**
	 * code is not used, and both tables have 27 entries.
	 */
	public SimEntity ( SimEntity mapRef, SimEntity eventMgr, int code )
	{
		thesimspool.allocate( (short) 5, 4, 0, 0, this );
		objectSlots[ 2 ] = GameCanvas.buildTable( 27 );
		objectSlots[ 3 ] = GameCanvas.buildTable( 27 );
		// mapRef goes to slot 1 and eventMgr to slot 0, each stored as the reference passed in.
		objectSlots[ 1 ] = mapRef;
		objectSlots[ 0 ] = eventMgr;
	}// SimEntity( SimEntity, SimEntity, int )


	public SimEntity ( SimEntity parent, int code )
	{
		// Many branches store parent as a back-reference, but 147 and 153 copy its ints, 194 and
		// 205 pass it to Engine.copyFrom, and 204 also reads its sprites.
		switch ( code )
		{
			case 35:
			{
				thesimspool.allocate( (short) 35, 2, 0, 3, this );
				objectSlots[ 1 ] = null;
				objectSlots[ 0 ] = parent;
				intValues[ 1 ] = -1;
				intValues[ 2 ] = -1;
				// Slot 1 is cleared first and set to a buildTable result of 19968 entries once the
				// parent and both -1 markers are in place.
				objectSlots[ 1 ] = GameCanvas.buildTable( 19968 );
				break;
			}

			case 63:
			{
				thesimspool.allocate( (short) 63, 17, 0, 8, this );
				// Type 63 is set up by Sprite.setupList like type 17, but with 17 object and 8 int
				// slots and extra containers: 49 ByteString references, 14 child references
				// cleared below and two type-41 children.
				Sprite.setupList( this );
				objectSlots[ 9 ] = new ByteString[ 49 ];
				objectSlots[ 11 ] = new SimEntity[ 14 ];
				SimEntity[] entries = new SimEntity[ 2 ];
				for ( int i = 0; i < 2; i++ )
				{
					entries[ i ] = new SimEntity( 41 );
				}
				objectSlots[ 15 ] = entries;
				objectSlots[ 14 ] = parent;
				// Built through the boolean constructor, so thesimspool.configure receives false,
				// unlike the one-argument code 207.
				objectSlots[ 16 ] = new SimEntity( false, 207 );
				intValues[ 6 ] = -1;
				intValues[ 5 ] = -1;
				intValues[ 7 ] = -1;
				intValues[ 4 ] = 4;
				// A type-91 entity sharing the same parent, holding two pairs of null child
				// references.
				objectSlots[ 7 ] = new SimEntity( parent, 91 );
				objectSlots[ 13 ] = null;
				objectSlots[ 8 ] = new SimEntity( 122 );
				for ( int i = 0; i < ( ( SimEntity[] ) objectSlots[ 11 ] ).length; i++ )
				{
					( ( SimEntity[] ) objectSlots[ 11 ] )[ i ] = null;
				}
				break;
			}

			case 77:
			{
				thesimspool.allocate( (short) 77, 4, 0, 12, this );
				objectSlots[ 0 ] = new boolean[ 16 ];
				objectSlots[ 2 ] = parent;
				intValues[ 9 ] = 4;
				intValues[ 10 ] = 4;
				intValues[ 4 ] = 18;
				intValues[ 3 ] = 0;
				intValues[ 5 ] = 0;
				intValues[ 8 ] = 1;
				// The type-109 child receives this entity while it is still being built; it stores
				// the reference in its slot 0, adds an 18-int array and calls thesimspool.complete
				// on itself.
				objectSlots[ 1 ] = new SimEntity( this, 109 );
				for ( int i = 0; i < 16; i++ )
				{
					( ( boolean[] ) objectSlots[ 0 ] )[ i ] = false;
				}
				// Only when Engine.getKind on the parent returns 3 is slot 3 chosen below.
				if ( Engine.getKind( ( SimEntity ) objectSlots[ 2 ] ) == 3 )
				{
					// The value classified comes through Engine.readEntry from slot 7 of the
					// root's slot-9 entity; results 4 to 15 each pick one small type, every one of
					// which the one-argument constructor builds with no object slots and active
					// set to 1.
					switch ( GameCanvas.classify( Engine.readEntry( ( SimEntity ) ( ( SimEntity ) Engine.getRoot().objectSlots[ 9 ] ).objectSlots[ 7 ] ) ) )
					{
						case 4:
							objectSlots[ 3 ] = new SimEntity( 201 );
							break;
						case 5:
							objectSlots[ 3 ] = new SimEntity( 178 );
							break;
						case 6:
							objectSlots[ 3 ] = new SimEntity( 190 );
							break;
						case 7:
							objectSlots[ 3 ] = new SimEntity( 135 );
							break;
						case 8:
							objectSlots[ 3 ] = new SimEntity( 111 );
							break;
						case 9:
							objectSlots[ 3 ] = new SimEntity( 74 );
							break;
						case 10:
							objectSlots[ 3 ] = new SimEntity( 143 );
							break;
						case 11:
							objectSlots[ 3 ] = new SimEntity( 12 );
							break;
						case 12:
							objectSlots[ 3 ] = new SimEntity( 85 );
							break;
						case 13:
							objectSlots[ 3 ] = new SimEntity( 209 );
							break;
						case 14:
							objectSlots[ 3 ] = new SimEntity( 133 );
							break;
						case 15:
							objectSlots[ 3 ] = new SimEntity( 31 );
							break;
						// Any other result leaves slot 3 as allocate left it.
						default:
							break;
					}
				}
				break;
			}

			case 91:
			{
				thesimspool.allocate( (short) 91, 5, 0, 1, this );
				objectSlots[ 0 ] = new SimEntity[ 2 ];
				objectSlots[ 1 ] = new SimEntity[ 2 ];
				objectSlots[ 2 ] = parent;
				intValues[ 0 ] = 0;
				for ( int i = 0; i < ( ( SimEntity[] ) objectSlots[ 0 ] ).length; i++ )
				{
					( ( SimEntity[] ) objectSlots[ 0 ] )[ i ] = null;
				}
				for ( int i = 0; i < ( ( SimEntity[] ) objectSlots[ 1 ] ).length; i++ )
				{
					( ( SimEntity[] ) objectSlots[ 1 ] )[ i ] = null;
				}
				break;
			}

			case 109:
			{
				thesimspool.allocate( (short) 109, 2, 0, 1, this );
				objectSlots[ 1 ] = new int[ 18 ];
				objectSlots[ 0 ] = parent;
				thesimspool.complete( this );
				break;
			}

			case 114:
			{
				thesimspool.allocate( (short) 114, 4, 0, 9, this );
				// Sixteen sprites in slot 0, four in slot 1, and a six-entry sprite array in slot
				// 2 that this branch leaves empty.
				objectSlots[ 0 ] = new Sprite[ 16 ];
				objectSlots[ 2 ] = new Sprite[ 6 ];
				objectSlots[ 1 ] = new Sprite[ 4 ];
				intValues[ 8 ] = 65536;
				intValues[ 2 ] = 131072;
				objectSlots[ 3 ] = parent;
				new SimEntity( 0, 147 );
				intValues[ 6 ] = 0;
				intValues[ 4 ] = 0;
				intValues[ 3 ] = 0;
				intValues[ 5 ] = 0;
				for ( int i = 0; i < 16; i++ )
				{
					( ( Sprite[] ) objectSlots[ 0 ] )[ i ] = new Sprite( i, 0 );
				}
				// From a starting counter v, the four slot-1 sprites take ids v + 16 to v + 19 and
				// the counter ends the block at v + 20.
				intValues[ 7 ] += 16;
				( ( Sprite[] ) objectSlots[ 1 ] )[ 0 ] = new Sprite( intValues[ 7 ]++, 0, 0, 3 );
				( ( Sprite[] ) objectSlots[ 1 ] )[ 1 ] = new Sprite( intValues[ 7 ]++, 1, intValues[ 8 ], 3 );
				( ( Sprite[] ) objectSlots[ 1 ] )[ 2 ] = new Sprite( intValues[ 7 ]++, 2, 0, 3 );
				( ( Sprite[] ) objectSlots[ 1 ] )[ 3 ] = new Sprite( intValues[ 7 ]++, 3, intValues[ 2 ], 3 );
				// Bounds are taken from the four slot-1 sprites' radius values, each moved by 2168
				// toward the inside.
				intValues[ 6 ] = ( ( Sprite[] ) objectSlots[ 1 ] )[ 2 ].radius + 2168;
				intValues[ 4 ] = ( ( Sprite[] ) objectSlots[ 1 ] )[ 3 ].radius - 2168;
				intValues[ 3 ] = ( ( Sprite[] ) objectSlots[ 1 ] )[ 1 ].radius - 2168;
				intValues[ 5 ] = ( ( Sprite[] ) objectSlots[ 1 ] )[ 0 ].radius + 2168;
				// Six walls start at n and step by 5, so each takes five ids; the last call uses n
				// + 5 directly, and the += 30 below moves the counter past all six, ending at v +
				// 50.
				int n = intValues[ 7 ];
				Engine.addWall( n, 0, 6766, 0, 0, 6766, 162422, 146409, 3526, this );
				n += 5;
				Engine.addWall( n, 1, 65536, 6766, 58770, 0, 59478, 43465, 3526, this );
				n += 5;
				Engine.addWall( n, 4, 0, 124306, 6766, 131072, 265365, 249352, 3526, this );
				n += 5;
				Engine.addWall( n, 5, 58770, 131072, 65536, 124306, 368309, 352296, 3526, this );
				n += 5;
				Engine.addWall( n, 2, 0, 60336, 0, 70736, 220757, 191017, 0, this );
				Engine.addWall( n + 5, 3, 65536, 70736, 65536, 60336, 14870, 396904, 0, this );
				intValues[ 7 ] += 30;
				// currentTimeMillis returns a long and the cast keeps only its low 32 bits, so the
				// stored value can be negative; thesimspool.current must be non-null.
				thesimspool.current.intValues[ 0 ] = ( int ) System.currentTimeMillis();
				break;
			}

			case 147:
			{
				thesimspool.allocate( (short) 147, 0, 0, 3, this );
				// Copies the parent's first three ints, so parent needs at least three int slots;
				// the type-153 branch copies four.
				intValues[ 0 ] = parent.intValues[ 0 ];
				intValues[ 1 ] = parent.intValues[ 1 ];
				intValues[ 2 ] = parent.intValues[ 2 ];
				break;
			}

			case 153:
			{
				thesimspool.allocate( (short) 153, 0, 0, 4, this );
				intValues[ 0 ] = parent.intValues[ 0 ];
				intValues[ 1 ] = parent.intValues[ 1 ];
				intValues[ 2 ] = parent.intValues[ 2 ];
				intValues[ 3 ] = parent.intValues[ 3 ];
				break;
			}

			case 194:
			{
				thesimspool.allocate( (short) 194, 33, 1, 0, this );
				// Type 194 here has 33 object slots filled by Engine.copyFrom; the one-argument
				// code 194 gives a type-151 actor instead.
				Engine.copyFrom( parent, this );
				break;
			}

			case 204:
			{
				thesimspool.allocate( (short) 204, 7, 0, 6, this );
				objectSlots[ 6 ] = thesimspool.newMatrix( 3, 4 );
				objectSlots[ 0 ] = new boolean[ 3 ];
				objectSlots[ 5 ] = parent;
				objectSlots[ 4 ] = new Sprite( 17, 0 );
				intValues[ 1 ] = 0;
				objectSlots[ 3 ] = new SimEntity( 0, 147 );
				objectSlots[ 1 ] = new SimEntity( 0, 147 );
				objectSlots[ 2 ] = new SimEntity( 0, 147 );
				intValues[ 2 ] = 0;
				intValues[ 3 ] = 0;
				intValues[ 4 ] = 0;
				intValues[ 5 ] = 0;
				// parent's slot 1 must be a Sprite array with at least four entries, such as the
				// one the type-114 branch builds.
				int r0 = ( ( Sprite[] ) parent.objectSlots[ 1 ] )[ 0 ].radius;
				int r1 = ( ( Sprite[] ) parent.objectSlots[ 1 ] )[ 1 ].radius;
				int r2 = ( ( Sprite[] ) parent.objectSlots[ 1 ] )[ 2 ].radius;
				int r3 = ( ( Sprite[] ) parent.objectSlots[ 1 ] )[ 3 ].radius;
				// Each centre adds half of one radius to another; with r0 = 0 and r1 = 65536,
				// intValues[2] is 32768.
				intValues[ 2 ] = r0 + ( r1 >> 1 );
				intValues[ 3 ] = r2 + ( r3 >> 1 );
				// Subtraction binds tighter than >>, so this is (r1 - r0 - 4336) >> 1; with r0 = 0
				// and r1 = 65536 it gives 30600.
				intValues[ 4 ] = r1 - 2168 - ( r0 + 2168 ) >> 1;
				intValues[ 5 ] = r3 - 2168 - ( r2 + 2168 ) >> 1;
				// Clears the 3 by 4 int matrix from newMatrix and the three flags, from the last
				// index down.
				for ( int i = 2; i >= 0; i-- )
				{
					for ( int j = 3; j >= 0; j-- )
					{
						( ( int[][] ) objectSlots[ 6 ] )[ i ][ j ] = 0;
					}
					( ( boolean[] ) objectSlots[ 0 ] )[ i ] = false;
				}
				break;
			}

			case 205:
			{
				// Engine.copyFrom fills from parent before any other slot is set here, including
				// slot 7, which the list loop below reads.
				thesimspool.allocate( (short) 205, 72, 2, 1, this );
				Engine.copyFrom( parent, this );
				objectSlots[ 33 ] = new boolean[ 6 ];
				// The int matrix from newMatrix(58, 4) pairs with the 58 by 4 short array in slot
				// 71; the loop further down zeroes both together.
				objectSlots[ 67 ] = thesimspool.newMatrix( 58, 4 );
				objectSlots[ 71 ] = new short[ 58 ][ 4 ];
				// One hundred rows of three shorts each, every row its own array.
				short[][] rows = new short[ 100 ][];
				for ( int i = 0; i < 100; i++ )
				{
					rows[ i ] = new short[ 3 ];
				}
				objectSlots[ 70 ] = rows;
				objectSlots[ 59 ] = new SimEntity[ 9 ];
				objectSlots[ 61 ] = new ByteString[ 16 ];
				intValues[ 0 ] = 8912896;
				objectSlots[ 35 ] = new SimEntity( ByteString.origin(), 147 );
				objectSlots[ 36 ] = new SimEntity( ByteString.origin(), 147 );
				objectSlots[ 37 ] = new SimEntity( ByteString.origin(), 147 );
				// compact is 1 when ByteString.isCompact returns false. Then kinds run 0, then 1
				// for i 1 to 7, 8 for i 8 and 3 for i 9 to 15; otherwise i up to 8 keeps its own
				// value and i 9 to 15 becomes 1 to 7.
				int compact;
				if ( !ByteString.isCompact( this ) )
				{
					compact = 1;
				}
				else
				{
					compact = 0;
				}
				for ( int i = 0; i < 16; i++ )
				{
					SimEntity[] list = ( SimEntity[] ) objectSlots[ 7 ];
					int kind;
					if ( i >= 16 )
					{
						kind = 10;
					}
					else if ( compact != 0 )
					{
						if ( i == 0 )
						{
							kind = 0;
						}
						else if ( i < 8 )
						{
							kind = 1;
						}
						else if ( i == 8 )
						{
							kind = 8;
						}
						else
						{
							kind = 3;
						}
					}
					else if ( i < 9 )
					{
						kind = i;
					}
					else
					{
						kind = i - 8;
					}
					// Each entry is a type-23 entity from the three-int constructor with i in
					// intValues[0] and the kind in [1]; slot 7 must already hold a SimEntity array
					// of at least 16 entries, since this branch does not create one.
					list[ i ] = new SimEntity( i, kind, 23 );
					( ( ByteString[] ) objectSlots[ 61 ] )[ i ] = new ByteString( i );
				}
				// Slot 5 is one more type-23 entity, holding 17 and 10.
				objectSlots[ 5 ] = new SimEntity( 17, 10, 23 );
				for ( int i = 0; i < 6; i++ )
				{
					( ( boolean[] ) objectSlots[ 33 ] )[ i ] = false;
				}
				// Walks rows 57 down to 0 and columns 3 down to 0; slot 67 is read as int[][], so
				// newMatrix must return that type.
				for ( int i = 57; i >= 0; i-- )
				{
					for ( int j = 3; j >= 0; j-- )
					{
						( ( int[][] ) objectSlots[ 67 ] )[ i ][ j ] = 0;
						( ( short[][] ) objectSlots[ 71 ] )[ i ][ j ] = 0;
					}
				}
				for ( int i = 8; i >= 0; i-- )
				{
					( ( SimEntity[] ) objectSlots[ 59 ] )[ i ] = null;
				}
				// Slot 38 gets a type-147 with three zeros, and slot 34 a zeroed type-153 that
				// thesimspool.reset then receives.
				objectSlots[ 38 ] = new SimEntity( 0, 147 );
				objectSlots[ 34 ] = new SimEntity( 153 );
				thesimspool.reset( ( SimEntity ) objectSlots[ 34 ] );
				break;
			}

			default:
			{
				// Any code without a case gives type 210, with 15 object and 3 int slots.
				thesimspool.allocate( (short) 210, 15, 0, 3, this );
				objectSlots[ 14 ] = null;
				objectSlots[ 0 ] = new SimEntity[ 20 ];
				objectSlots[ 13 ] = GameCanvas.buildTable( 256 );
				objectSlots[ 12 ] = GameCanvas.buildTable( 256 );
				objectSlots[ 10 ] = parent;
				intValues[ 1 ] = 0;
				active = 1;
				// The type-40 child builds 20 type-124 entities of its own.
				objectSlots[ 1 ] = new SimEntity( 40 );
				intValues[ 2 ] = 0;
				objectSlots[ 2 ] = new SimEntity( 171 );
				objectSlots[ 3 ] = new SimEntity( 171 );
				objectSlots[ 4 ] = new SimEntity( 147 );
				objectSlots[ 5 ] = new SimEntity( 147 );
				objectSlots[ 8 ] = new SimEntity( 147 );
				objectSlots[ 7 ] = new SimEntity( 147 );
				objectSlots[ 6 ] = new SimEntity( 147 );
				objectSlots[ 9 ] = new SimEntity( 147 );
				// Each type-171 entity has its 12 ints zeroed before Sprite.fill receives 16 and
				// that entity.
				Sprite.fill( 16, ( SimEntity ) objectSlots[ 2 ] );
				Sprite.fill( 16, ( SimEntity ) objectSlots[ 3 ] );
				// Reads intValues[7] of the entity in the parent's slot 5, so that slot must hold
				// a SimEntity with at least eight int slots.
				intValues[ 0 ] = ( ( SimEntity ) ( ( SimEntity ) objectSlots[ 10 ] ).objectSlots[ 5 ] ).intValues[ 7 ];
				// Builds a triangular table: row i has i + 1 entries, each -65536, so a count of 3
				// gives rows of 1, 2 and 3. A count of 0 leaves an empty outer array and a
				// negative one throws NegativeArraySizeException.
				objectSlots[ 14 ] = new int[ intValues[ 0 ] ][];
				for ( int i = 0; i < intValues[ 0 ]; i++ )
				{
					( ( int[][] ) objectSlots[ 14 ] )[ i ] = new int[ i + 1 ];
					for ( int j = 0; j < i + 1; j++ )
					{
						( ( int[][] ) objectSlots[ 14 ] )[ i ][ j ] = -65536;
					}
				}
				int co = 0;
				int si = 0;
				// Entry i of slot 13 takes angleValue(16, 64 * i) and entry i of slot 12
				// angleValue(16, 256 * i), so at i = 255 the arguments reach 16320 and 65280.
				for ( int i = 0; i < 256; i++ )
				{
					( ( int[] ) objectSlots[ 13 ] )[ i ] = ByteString.angleValue( 16, co );
					( ( int[] ) objectSlots[ 12 ] )[ i ] = ByteString.angleValue( 16, si );
					co += 64;
					si += 256;
				}
				// Slot 11 is a type-35 entity whose parent is that same slot-5 entity.
				objectSlots[ 11 ] = new SimEntity( ( SimEntity ) ( ( SimEntity ) objectSlots[ 10 ] ).objectSlots[ 5 ], 35 );
			}
		}
	}// SimEntity( SimEntity, int )


	public SimEntity ( SimEntity first, SimEntity second, SimEntity third, int code )
	{
		// Every branch allocates its type and passes the three entities to Sprite.combine; the
		// branches differ only in slot counts and a few starting values, and codes without a case
		// give type 120.
		switch ( code )
		{
			case 7:
			{
				thesimspool.allocate( (short) 7, 3, 0, 0, this );
				Sprite.combine( first, second, third, this );
				// Written after Sprite.combine, so type 7 ends with active at 1.
				active = 1;
				break;
			}

			case 46:
			{
				thesimspool.allocate( (short) 46, 3, 0, 0, this );
				Sprite.combine( first, second, third, this );
				break;
			}

			case 56:
			{
				thesimspool.allocate( (short) 56, 3, 0, 1, this );
				Sprite.combine( first, second, third, this );
				// Types 56 and 212 put -1 in intValues[0], and type 211 puts it in intValues[1],
				// each after combine.
				intValues[ 0 ] = -1;
				break;
			}

			case 67:
			{
				thesimspool.allocate( (short) 67, 3, 0, 0, this );
				Sprite.combine( first, second, third, this );
				break;
			}

			case 71:
			{
				// Type 71 is the one branch here with four object slots.
				thesimspool.allocate( (short) 71, 4, 0, 0, this );
				Sprite.combine( first, second, third, this );
				break;
			}

			case 96:
			{
				thesimspool.allocate( (short) 96, 3, 0, 0, this );
				Sprite.combine( first, second, third, this );
				break;
			}

			case 112:
			{
				thesimspool.allocate( (short) 112, 3, 0, 0, this );
				Sprite.combine( first, second, third, this );
				break;
			}

			case 119:
			{
				thesimspool.allocate( (short) 119, 3, 0, 2, this );
				Sprite.combine( first, second, third, this );
				break;
			}

			case 131:
			{
				thesimspool.allocate( (short) 131, 3, 0, 0, this );
				Sprite.combine( first, second, third, this );
				break;
			}

			case 158:
			{
				thesimspool.allocate( (short) 158, 3, 0, 1, this );
				Sprite.combine( first, second, third, this );
				break;
			}

			case 160:
			{
				thesimspool.allocate( (short) 160, 3, 0, 0, this );
				Sprite.combine( first, second, third, this );
				break;
			}

			case 169:
			{
				thesimspool.allocate( (short) 169, 3, 0, 0, this );
				Sprite.combine( first, second, third, this );
				break;
			}

			case 211:
			{
				thesimspool.allocate( (short) 211, 3, 0, 3, this );
				Sprite.combine( first, second, third, this );
				intValues[ 1 ] = -1;
				break;
			}

			case 212:
			{
				thesimspool.allocate( (short) 212, 3, 0, 1, this );
				Sprite.combine( first, second, third, this );
				intValues[ 0 ] = -1;
				break;
			}

			default:
			{
				thesimspool.allocate( (short) 120, 3, 0, 0, this );
				Sprite.combine( first, second, third, this );
			}
		}
	}// SimEntity( SimEntity, SimEntity, SimEntity, int )


	/**
	 * Reachable only from this class, through the type-59 branch. param goes to intValues[0], and
	 * code is not stored.
	 */
	private SimEntity ( ByteString name, SimEntity[] records, int param, int code )
	{
		// Slot 0 is nulled first and then set to records after the name and param are stored, so
		// it ends holding the records array.
		thesimspool.allocate( (short) 139, 2, 0, 2, this );
		objectSlots[ 0 ] = null;
		objectSlots[ 1 ] = new ByteString( name );
		intValues[ 0 ] = param;
		objectSlots[ 0 ] = records;
	}// SimEntity( ByteString, SimEntity[], int, int )


	public SimEntity ( SimEntity parent, int c, int width, int height )
	{
		// Type 153 with its four ints zeroed before thesimspool.initFrom receives parent, c and
		// width.
		thesimspool.allocate( (short) 153, 0, 0, 4, this );
		intValues[ 0 ] = 0;
		intValues[ 1 ] = 0;
		intValues[ 2 ] = 0;
		intValues[ 3 ] = 0;
		thesimspool.initFrom( parent, c, width, this );
	}// SimEntity( SimEntity, int, int, int )


	public SimEntity ( SimEntity parent, int param, int offset )
	{
		// Type 82 comes only from here, since the one-argument code 82 gives type 197;
		// ByteString.initCopy receives parent, param and false.
		thesimspool.allocate( (short) 82, 3, 0, 3, this );
		ByteString.initCopy( parent, param, false, this );
	}// SimEntity( SimEntity, int, int )

}// SimEntity
