/*
 * A listener whose single method receives a List of Notes objects.
 */
package com.pelvatro.sentrismartv2.interfaces;

import com.pelvatro.sentrismartv2.data.Notes;

import java.util.List;

public interface NotesListener
{
	void onNotesUpdated(List<Notes> notesList);

}
