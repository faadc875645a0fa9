package com.zenberel.my_kika_kyo;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void appStartsOnTheClanList() {
        MainActivity activity = startMainActivity();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("Ebika", activity.getSupportActionBar().getTitle());
        System.out.println("rows: " + list.getAdapter().getItemCount());
    }
}
